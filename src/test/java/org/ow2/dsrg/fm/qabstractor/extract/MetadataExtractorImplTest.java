/*
 * Checks how the metadata extractor records one component, Comp, and answers for it: its
 * implementation classes, its provided and required methods, the interface name for each method
 * and a text report. Each test builds a fresh extractor through extractor(), and the global
 * Settings flag is switched on only inside a try block.
 */
package org.ow2.dsrg.fm.qabstractor.extract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.fzi.gast.core.Package;
import de.fzi.gast.core.Root;
import de.fzi.gast.functions.Method;
import de.fzi.gast.types.GASTClass;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.ow2.dsrg.fm.qabstractor.Settings;

public class MetadataExtractorImplTest {

	/**
	 * JUnit makes a new test object for each test, so these model elements, and any supertype
	 * added to impl, start fresh every time.
	 */
	private Package p = new Package(new Root(), "p");
	private GASTClass service = new GASTClass(p, "Service", true);
	private GASTClass impl = new GASTClass(p, "Impl", false);
	private GASTClass inner = new GASTClass(impl, "Inner");
	private GASTClass log = new GASTClass(p, "Log", true);
	private Method provided = new Method(impl, "serve");
	private Method required = new Method(log, "write");

	private MetadataExtractorImpl extractor() {
		MetadataExtractorImpl extractor = new MetadataExtractorImpl();
		extractor.addImplClasses("Comp", Collections.singleton(impl));
		extractor.addProvidedMethod("Comp", provided, "IService");
		extractor.addRequiredMethod("Comp", required, "ILog");
		return extractor;
	}

	@Test
	public void recordsAndReportsComponent() {
		impl.getSuperTypes().add(service);
		MetadataExtractor extractor = extractor();
		extractor.setExtractedClass("Comp", impl);

		// Only impl was registered, yet its nested Inner is expected too, while the interface
		// Service stays out as long as the flag is off.
		assertEquals(new HashSet<GASTClass>(Arrays.asList(impl, inner)), extractor.getImplClasses("Comp"));
		assertEquals(Collections.singleton(provided), extractor.getProvidedMethods("Comp"));
		assertEquals(Collections.singleton(required), extractor.getRequiredMethods("Comp"));
		assertEquals(Collections.singleton("Comp"), extractor.getComponents());
		assertTrue(extractor.isKnown(inner));
		assertFalse(extractor.isKnown(service));
		assertSame(impl, extractor.getExtractedClass("Comp"));
		String report = extractor.toString();
		for (String part : new String[] { "Component: Comp", "p.Impl", "p.Impl.Inner", "Impl::serve", "Log::write" })
			assertTrue(report, report.contains(part));

		// Settings is one object for the whole JVM, so the finally block must reset the flag for
		// later tests; the extractor checked here is built after the flag is on.
		Settings.instance().setIncludeInterface(true);
		try {
			assertTrue(extractor().getImplClasses("Comp").contains(service));
		} finally {
			Settings.instance().setIncludeInterface(false);
		}
	}

	@Test
	public void looksUpInterfaces() {
		MetadataExtractor extractor = extractor();
		// A different Method object, declared on Service but with the same name, is still expected
		// to give IService, so this lookup does not go by identity.
		assertEquals("IService", extractor.getInterfaceForProvidedMethod("Comp", new Method(service, "serve")));
		assertEquals("ILog", extractor.getInterfaceForRequiredMethod("Comp", required));
		assertEquals("Thread", extractor.getInterfaceForProvidedMethod("Comp", new Method(impl, "Thread_worker_run")));
		try {
			extractor.getInterfaceForProvidedMethod("Comp", new Method(impl, "other"));
			fail();
		} catch (AssertionError e) {
			assertEquals("Cannot find the interface for a method which is provided", e.getMessage());
		}
		try {
			// Unlike the provided case, a new Method with the same class and name as write is
			// expected to be rejected.
			extractor.getInterfaceForRequiredMethod("Comp", new Method(log, "write"));
			fail();
		} catch (AssertionError e) {
			assertEquals("Cannot find the interface for a method which is required", e.getMessage());
		}
	}
}
