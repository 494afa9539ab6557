/*
 * Walks the method bodies of the implementation classes that the extractor lists for its
 * components, descending depth first through blocks, loops and branches. Each loop, branch
 * statement and simple statement goes to an overridable hook. The default hooks only recurse, and
 * the hook for simple statements does nothing. Subclasses override the hooks and use
 * replaceStatement and cloneStatement to change a tree in place.
 */
package org.ow2.dsrg.fm.qabstractor.transformation;

import de.fzi.gast.functions.Method;
import de.fzi.gast.statements.BlockStatement;
import de.fzi.gast.statements.Branch;
import de.fzi.gast.statements.BranchStatement;
import de.fzi.gast.statements.LoopStatement;
import de.fzi.gast.statements.SimpleStatement;
import de.fzi.gast.statements.Statement;
import de.fzi.gast.statements.impl.statementsFactoryImpl;
import de.fzi.gast.statements.statementsFactory;
import de.fzi.gast.types.GASTClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.ow2.dsrg.fm.qabstractor.extract.MetadataExtractor;
import org.ow2.dsrg.fm.qabstractor.utils.ClassComparator;

/**
 * Walks the method bodies of the components' implementation classes; the
 * subclasses rewrite loops, branches and simple statements in place.
 */
public abstract class Transformation {

    protected Logger log;

    protected MetadataExtractor extractor;

    /**
     * Used only by cloneStatement to create the new statement nodes.
     */
    private statementsFactory sFactory = new statementsFactoryImpl();

    public Transformation(Logger log, MetadataExtractor extractor) {
        this.log = log;
        this.extractor = extractor;
    }

    /**
     * Transforms the body of every method of every implementation class of
     * every component that the extractor knows.
     */
    public void transform() {
        // Ordered and deduplicated by qualified name, so a class listed for several components is
        // walked once, and classes are visited in name order.
        Set<GASTClass> classes = new TreeSet<GASTClass>(new ClassComparator());
        for (String component : extractor.getComponents()) {
            classes.addAll(extractor.getImplClasses(component));
        }
        for (GASTClass c : classes) {
            for (Method m : c.getMethods()) {
                // Methods with no body are skipped.
                if (m.getBody() != null) {
                    processStatement(m.getBody());
                }
            }
        }
    }

    /**
     * A null or any other kind of statement matches no case and is ignored.
     */
    protected void processStatement(Statement statement) {
        if (statement instanceof BlockStatement) {
            // a copy, since the walk replaces statements in place
            for (Statement st : new ArrayList<Statement>(
                    ((BlockStatement) statement).getStatements())) {
                processStatement(st);
            }
        } else if (statement instanceof LoopStatement) {
            processLoop((LoopStatement) statement);
        } else if (statement instanceof BranchStatement) {
            processBranch((BranchStatement) statement);
        } else if (statement instanceof SimpleStatement) {
            processSimpleStatement((SimpleStatement) statement);
        }
    }

    /**
     * A subclass that overrides this without calling super stops the walk from entering the loop
     * body.
     */
    protected void processLoop(LoopStatement loopStatement) {
        processStatement(loopStatement.getBody());
    }

    protected void processBranch(BranchStatement branchStatement) {
        for (Branch br : branchStatement.getBranches()) {
            processStatement(br.getStatement());
        }
    }

    protected void processSimpleStatement(SimpleStatement simpleStatement) {
    }

    /**
     * Puts newStatement where oldStatement stands in its container.
     */
    protected void replaceStatement(Statement oldStatement, Statement newStatement) {
        // If the container is none of the three kinds handled here, nothing is replaced.
        Object container = oldStatement.getContainer();
        if (container instanceof BlockStatement) {
            List<Statement> statements = ((BlockStatement) container).getStatements();
            // Only the first occurrence is replaced; if oldStatement is not in the list, indexOf
            // returns -1 and set throws IndexOutOfBoundsException.
            statements.set(statements.indexOf(oldStatement), newStatement);
        } else if (container instanceof LoopStatement) {
            ((LoopStatement) container).setBody(newStatement);
        } else if (container instanceof Branch) {
            ((Branch) container).setStatement(newStatement);
        }
    }

    /**
     * Returns a deep copy of the statement tree; expressions are shared.
     */
    protected Statement cloneStatement(Statement st) {
        // The new nodes come from the factory, except loops, which are built with their condition
        // and a cloned body.
        Statement copy;
        if (st instanceof SimpleStatement) {
            SimpleStatement simple = sFactory.createSimpleStatement();
            simple.setExpression(((SimpleStatement) st).getExpression());
            copy = simple;
        } else if (st instanceof BlockStatement) {
            BlockStatement block = sFactory.createBlockStatement();
            for (Statement s : ((BlockStatement) st).getStatements()) {
                block.getStatements().add(cloneStatement(s));
            }
            copy = block;
        } else if (st instanceof BranchStatement) {
            BranchStatement branchStatement = sFactory.createBranchStatement();
            for (Branch br : ((BranchStatement) st).getBranches()) {
                Branch branch = sFactory.createBranch();
                // The condition expression object is shared with the original branch.
                branch.setConditionExpression(br.getConditionExpression());
                branch.setStatement(cloneStatement(br.getStatement()));
                branchStatement.getBranches().add(branch);
            }
            copy = branchStatement;
        } else {
            // Any statement that is not simple, block or branch is cast here, so another kind
            // throws ClassCastException.
            LoopStatement loop = (LoopStatement) st;
            copy = new LoopStatement(loop.getBreakConditionExpression(),
                    cloneStatement(loop.getBody()));
        }
        // The copy's accesses list receives the same entries as the original's, not copies of
        // them.
        copy.getAccesses().addAll(st.getAccesses());
        return copy;
    }
}
