// Runs qabstractor's jobs on a small model built with the GAST stand-in under stubs/.
import de.fzi.gast.core.Package;
import de.fzi.gast.core.Root;
import de.fzi.gast.expressions.FunctionCall;
import de.fzi.gast.expressions.MemberAccessor;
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
import de.fzi.gast.variables.Variable;

import org.apache.log4j.BasicConfigurator;
import org.ow2.dsrg.fm.qabstractor.extract.MetadataExtractorImpl;
import org.ow2.dsrg.fm.qabstractor.pointsto.DummyRuntimeClassResolver;
import org.ow2.dsrg.fm.qabstractor.transformation.Abstract;
import org.ow2.dsrg.fm.qabstractor.utils.ClassFinder;

/**
 * Builds a shop model with an Item class, a Book subclass, an Iterator and a Cart, registers Cart
 * as the component Shop, transforms it, and prints the extractor, a call lookup, a class lookup
 * and the resulting checkout body.
 */
public class Example {

    public static void main(String[] args) {
        // Gives log4j a default console setup, so logging done during the transformation is
        // printed.
        BasicConfigurator.configure();
        Root root = new Root();
        Package shop = new Package(root, "shop");
        GASTClass iterator = new GASTClass(shop, "Iterator", true);
        GASTClass item = new GASTClass(shop, "Item", false);
        GASTClass book = new GASTClass(shop, "Book", false);
        GASTClass cart = new GASTClass(shop, "Cart", false);
        book.getSuperTypes().add(item);
        Method hasNext = new Method(iterator, "hasNext");
        Method isValid = new Method(item, "isValid");
        Method save = new Method(item, "save");
        new Method(book, "save");
        Method checkout = new Method(cart, "checkout");
        Variable items = new Variable(iterator);
        Variable current = new Variable(item);

        // checkout() { while (items.hasNext()) { if (current.isValid()) current.save(); } }
        statementsFactory factory = new statementsFactoryImpl();
        // The tree is built inside out: the save call first, then the branch guarding it, the
        // branch statement holding that branch, and finally the block holding the loop.
        SimpleStatement saving = factory.createSimpleStatement();
        saving.setExpression(call(current, save));
        Branch branch = factory.createBranch();
        branch.setConditionExpression(call(current, isValid));
        branch.setStatement(saving);
        BranchStatement check = factory.createBranchStatement();
        check.getBranches().add(branch);
        BlockStatement body = factory.createBlockStatement();
        // The loop's condition is items.hasNext() and its body is the branch statement, which
        // gives the nesting shown in the comment above.
        body.getStatements().add(new LoopStatement(call(items, hasNext), check));
        // Attaching the block to checkout is what lets a walk over Cart's methods reach this tree.
        checkout.setBody(body);

        // Cart is the only class registered for Shop, so it is the class whose method bodies the
        // transformation walks.
        MetadataExtractorImpl extractor = new MetadataExtractorImpl();
        extractor.addImplClass("Shop", cart);
        extractor.addProvidedMethod("Shop", checkout, "IShop");
        extractor.addRequiredMethod("Shop", save, "IStore");
        // Must run after the body is attached and the metadata is registered, since the
        // transformation reads both.
        new Abstract(extractor).transform();

        System.out.println(extractor);
        System.out.println("current.save() reaches: "
                + new DummyRuntimeClassResolver(root).getRuntimeClass(call(current, save)));
        System.out.println("found: " + ClassFinder.getClassByQualifiedName(root, "shop.Book"));
        System.out.println("checkout() now holds:");
        // Prints the block object kept in body, so changes made inside its statement list show up
        // here.
        print(body, "  ");
    }

    // variable.method()
    static MemberAccessor call(Variable variable, Method method) {
        // Joins a variable expression and a call of the method into one member access,
        // variable.method(); the expression Variable is written out in full because the imported
        // Variable is the model's variable class.
        return new MemberAccessor(new de.fzi.gast.expressions.Variable(variable), new FunctionCall(method));
    }

    /**
     * Prints the tree depth first, with two more spaces at each level: a block's children, a
     * loop's body and each branch's statement; conditions and expressions are not printed, and any
     * other statement prints only its class name.
     */
    static void print(Statement st, String indent) {
        System.out.println(indent + st.getClass().getSimpleName());
        if (st instanceof BlockStatement) {
            for (Statement s : ((BlockStatement) st).getStatements()) {
                print(s, indent + "  ");
            }
        } else if (st instanceof LoopStatement) {
            print(((LoopStatement) st).getBody(), indent + "  ");
        } else if (st instanceof BranchStatement) {
            for (Branch b : ((BranchStatement) st).getBranches()) {
                print(b.getStatement(), indent + "  ");
            }
        }
    }
}
