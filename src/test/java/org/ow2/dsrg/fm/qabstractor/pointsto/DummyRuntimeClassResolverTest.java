/*
 * Checks the resolver that works out, from the class hierarchy alone, which classes a variable may
 * hold at run time and which classes declare the method a call would run. The model is A, then B
 * extending A, then C and the nested O.D extending B; A and C declare m(int), while D's m(A) is
 * only an overload.
 */
package org.ow2.dsrg.fm.qabstractor.pointsto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.fzi.gast.core.Package;
import de.fzi.gast.core.Root;
import de.fzi.gast.expressions.Atom;
import de.fzi.gast.expressions.FunctionCall;
import de.fzi.gast.expressions.MemberAccessor;
import de.fzi.gast.functions.Method;
import de.fzi.gast.types.GASTClass;
import de.fzi.gast.types.GASTType;
import de.fzi.gast.variables.Field;
import de.fzi.gast.variables.Variable;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

public class DummyRuntimeClassResolverTest {

    @Test
    public void resolvesRuntimeClasses() {
        Root root = new Root();
        Package p = new Package(root, "p");
        GASTType integer = new GASTType("int");
        GASTClass a = new GASTClass(p, "A", false);
        GASTClass b = new GASTClass(p, "B", false);
        GASTClass c = new GASTClass(p, "C", false);
        GASTClass d = new GASTClass(new GASTClass(p, "O", false), "D");
        b.getSuperTypes().add(a);
        c.getSuperTypes().add(b);
        d.getSuperTypes().add(b);
        Method m = new Method(a, "m", integer);
        new Method(c, "m", integer);
        new Method(d, "m", a); // same name, other parameters
        Variable v = new Variable(b);
        FunctionCall call = new FunctionCall(m, new Atom());
        DummyRuntimeClassResolver resolver = new DummyRuntimeClassResolver(root);

        // The runtime types of a B variable are B and each of its subclasses, with nested D given
        // by its qualified name; the supertype A is left out.
        assertEquals(new TreeSet<String>(Arrays.asList("p.B", "p.C", "p.O.D")),
                resolver.getRuntimeType(v));
        // B and D only inherit m(int) from A
        TreeSet<String> declaring = new TreeSet<String>(Arrays.asList("p.A", "p.C"));
        // Each runtime type maps to the class whose m(int) it would run, and duplicates collapse
        // into one entry: B gives A, C gives C and D gives A.
        assertEquals(declaring, resolver.getRuntimeClass(call.getFunction(), v));
        assertEquals(declaring, resolver.getRuntimeClass(
                new MemberAccessor(new de.fzi.gast.expressions.Variable(v), call)));
        // When the receiver is not a use of a variable, nothing is resolved and null is expected.
        assertNull(resolver.getRuntimeClass(new MemberAccessor(new Atom(), call)));
        assertTrue(resolver.getFieldReferences(new Field(a)).isEmpty());
    }
}
