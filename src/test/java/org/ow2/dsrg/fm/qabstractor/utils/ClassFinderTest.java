/*
 * Checks the static helpers that find classes and methods by qualified name, collect nested
 * classes and ancestors, and order methods. The fixture nests C in B, and B in A, all under
 * package p.
 */
package org.ow2.dsrg.fm.qabstractor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import de.fzi.gast.core.Package;
import de.fzi.gast.core.Root;
import de.fzi.gast.functions.Method;
import de.fzi.gast.types.GASTClass;
import de.fzi.gast.types.GASTType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ClassFinderTest {

	private Root root = new Root();
	private Package p = new Package(root, "p");
	private GASTClass a = new GASTClass(p, "A", false);
	private GASTClass b = new GASTClass(a, "B");
	private GASTClass c = new GASTClass(b, "C");

	@Test
	public void findsClassesAndMethods() {
		// A package named "" gives the top-level name D with no leading dot, because the GASTClass
		// constructor leaves the dot out.
		GASTClass d = new GASTClass(new Package(root, ""), "D", false);
		Method m = new Method(a, "m");
		assertSame(a, ClassFinder.getClassByQualifiedName(root, "p.A"));
		assertSame(c, ClassFinder.getClassByQualifiedName(root, "p.A.B.C"));
		assertSame(d, ClassFinder.getClassByQualifiedName(root, "D"));
		// An unknown name gives null, whether it is missing at the package level or among nested
		// classes.
		assertNull(ClassFinder.getClassByQualifiedName(root, "p.X"));
		assertNull(ClassFinder.getClassByQualifiedName(root, "p.A.X"));
		assertSame(m, ClassFinder.findMethod(root, "p.A.m"));
	}

	@Test
	public void collectsInnerClassesAndAncestors() {
		GASTClass i = new GASTClass(p, "I", true);
		GASTClass e = new GASTClass(p, "E", false);
		e.getSuperTypes().add(a);
		e.getSuperTypes().add(i);
		// Both results include the start class and follow the order of qualified names (p.A, p.E,
		// p.I), so e itself sits between its supertypes.
		assertEquals(Arrays.asList(a, b, c), new ArrayList<GASTClass>(ClassFinder.getAllInner(a)));
		assertEquals(Arrays.asList(a, e, i), new ArrayList<GASTClass>(ClassFinder.getAllAncestors(e)));
	}

	@Test
	public void ordersMethods() {
		Method m = new Method(a, "m");
		Method mInt = new Method(a, "m", new GASTType("int"));
		Method n = new Method(a, "n");
		Method inner = new Method(b, "a");
		List<Method> methods = Arrays.asList(inner, n, mInt, m);
		// The methods of p.A come before the one of nested p.A.B, even though its name a sorts
		// first. Within a class the order is by name, with m() before m(int).
		Collections.sort(methods, new MethodComparator());
		assertEquals(Arrays.asList(m, mInt, n, inner), methods);
	}
}
