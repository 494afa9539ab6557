/*
 * Checks the transformation that rewrites the method bodies of a component's implementation
 * classes so that calls and conditions are evaluated as statements of their own. Each statement is
 * expected to become a block: first come simple statements holding the expressions it evaluates,
 * in evaluation order, and then the original statement. The expression objects are reused, not
 * copied. transform() puts the statements into the body of Impl.run, registers Impl for the
 * component Comp and runs the transformation, which edits that body in place.
 */
package org.ow2.dsrg.fm.qabstractor.transformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import de.fzi.gast.core.Package;
import de.fzi.gast.core.Root;
import de.fzi.gast.expressions.Atom;
import de.fzi.gast.expressions.BooleanOperatorExpression;
import de.fzi.gast.expressions.Conditional;
import de.fzi.gast.expressions.FunctionCall;
import de.fzi.gast.expressions.MemberAccessor;
import de.fzi.gast.functions.Method;
import de.fzi.gast.statements.BlockStatement;
import de.fzi.gast.statements.Branch;
import de.fzi.gast.statements.BranchStatement;
import de.fzi.gast.statements.GASTExpression;
import de.fzi.gast.statements.LoopStatement;
import de.fzi.gast.statements.SimpleStatement;
import de.fzi.gast.statements.Statement;
import de.fzi.gast.types.GASTClass;
import de.fzi.gast.variables.Variable;

import java.util.List;

import org.junit.Test;
import org.ow2.dsrg.fm.qabstractor.extract.MetadataExtractorImpl;

public class AbstractTest {

    private Package p = new Package(new Root(), "p");
    private GASTClass iterator = new GASTClass(p, "Iterator", true);
    private Variable it = new Variable(iterator);

    // it.name(args)
    private GASTExpression call(String name, GASTExpression... args) {
        // Each call creates a new Method on Iterator, which adds it to Iterator's method list, so
        // every call site targets a method of its own.
        return new MemberAccessor(new de.fzi.gast.expressions.Variable(it),
                new FunctionCall(new Method(iterator, name), args));
    }

    private SimpleStatement simple(GASTExpression expression) {
        SimpleStatement st = new SimpleStatement();
        st.setExpression(expression);
        return st;
    }

    /**
     * The casts throw ClassCastException, and so fail the test, when the transformed tree has
     * another shape than the assertions expect.
     */
    private static GASTExpression expression(Statement st) {
        return ((SimpleStatement) st).getExpression();
    }

    private static List<Statement> statements(Statement st) {
        return ((BlockStatement) st).getStatements();
    }

    /** Abstracts a component's method with these statements and gives its body. */
    private List<Statement> transform(Statement... sts) {
        BlockStatement body = new BlockStatement();
        for (Statement st : sts) {
            body.getStatements().add(st);
        }
        GASTClass impl = new GASTClass(p, "Impl", false);
        new Method(impl, "run").setBody(body);
        MetadataExtractorImpl extractor = new MetadataExtractorImpl();
        extractor.addImplClass("Comp", impl);
        new Abstract(extractor).transform();
        // The same body block is returned, so the caller sees its statement list as the
        // transformation rewrote it.
        return body.getStatements();
    }

    @Test
    public void abstractsMethodBodies() {
        GASTExpression hasNext = call("hasNext");
        BlockStatement loopBody = new BlockStatement();
        loopBody.getStatements().add(simple(call("next")));
        LoopStatement loop = new LoopStatement(hasNext, loopBody);
        GASTExpression cond = call("isEmpty");
        Branch branch = new Branch();
        branch.setConditionExpression(cond);
        branch.setStatement(simple(call("clear")));
        BranchStatement branchStatement = new BranchStatement();
        branchStatement.getBranches().add(branch);
        GASTExpression inner = call("n");
        GASTExpression outer = call("m", inner);

        List<Statement> body = transform(loop, branchStatement, simple(outer));

        List<Statement> out = statements(body.get(0));
        // The loop condition is evaluated once before the loop, in its own statement at index 0 of
        // the new block.
        assertSame(hasNext, expression(out.get(0)));
        assertSame(loop, out.get(1));
        // The loop body becomes a block holding the original body followed by a second evaluation
        // of the condition, so the condition is evaluated on every iteration; that statement is a
        // different object from the one before the loop.
        List<Statement> in = statements(loop.getBody());
        assertEquals(2, in.size());
        assertSame(loopBody, in.get(0));
        assertSame(hasNext, expression(in.get(1)));
        assertNotSame(out.get(0), in.get(1));

        assertSame(cond, expression(statements(body.get(1)).get(0)));
        assertSame(branchStatement, statements(body.get(1)).get(1));

        // Arguments come first: n() is evaluated before m(n()).
        assertSame(inner, expression(statements(body.get(2)).get(0)));
        assertSame(outer, expression(statements(body.get(2)).get(1)));
    }

    @Test
    public void abstractsExpressions() {
        GASTExpression x = call("x");
        GASTExpression y = call("y");
        GASTExpression r = call("r");
        GASTExpression field = new MemberAccessor(new de.fzi.gast.expressions.Variable(it),
                new de.fzi.gast.expressions.Variable(it));
        GASTExpression withField = call("m", field);

        List<Statement> body = transform(simple(new Conditional(new Atom(), x, y)),
                simple(new BooleanOperatorExpression(new Atom(), r)), simple(withField));

        // The conditional expression becomes a branch statement at index 1 of its block, with x
        // evaluated in the first branch and y in the second.
        List<Branch> branches = ((BranchStatement) statements(body.get(0)).get(1)).getBranches();
        assertSame(x, expression(branches.get(0).getStatement()));
        assertSame(y, expression(branches.get(1).getStatement()));
        // In the boolean operation, the right operand r is expected inside the first branch
        // instead of being evaluated unconditionally.
        branches = ((BranchStatement) statements(body.get(1)).get(1)).getBranches();
        assertSame(r, expression(branches.get(0).getStatement()));
        // The field access it.it in the argument adds no statement, so only the call to m is
        // evaluated.
        assertEquals(1, statements(body.get(2)).size());
        assertSame(withField, expression(statements(body.get(2)).get(0)));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void rejectsUnknownExpression() {
        // An expression class that the transformation does not know is expected to raise
        // UnsupportedOperationException.
        transform(simple(new GASTExpression() {
        }));
    }
}
