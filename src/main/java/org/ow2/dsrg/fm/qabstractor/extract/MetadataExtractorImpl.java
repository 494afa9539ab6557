/*
 * Collects architectural metadata keyed by component name: the classes implementing each
 * component, its provided and required methods with the interface name of each, and one extracted
 * class. Every add call goes through getComponentInfo, which creates a component's record on first
 * use, so adding never fails for a new name. The getters, interface lookups and extracted-class
 * accessors read the map directly and need the component to have been added beforehand. isKnown
 * scans every component's implementation classes, and toString prints all records in hash-map
 * order.
 */
package org.ow2.dsrg.fm.qabstractor.extract;

import de.fzi.gast.functions.Method;
import de.fzi.gast.types.GASTClass;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.ow2.dsrg.fm.qabstractor.Settings;

public class MetadataExtractorImpl implements MetadataExtractor {

	/**
	 * Container for all metadata associated with one architectural component.
	 */
	public static class ComponentInfo {
		private String component;
		// classes recognised as implementations of this component
		private Set<GASTClass> implClasses = new HashSet<GASTClass>();
		/**
		 * Stays null until setExtractedClass is called; nothing else in this class assigns it.
		 */
		private GASTClass extractedClass;
		// required methods mapped to their interface names
		private HashMap<Method, String> requiredMethods = new HashMap<Method, String>();
		// provided methods mapped to their interface names
		private HashMap<Method, String> providedMethods = new HashMap<Method, String>();

		public ComponentInfo(String cName) {
			component = cName;
		}

		/**
		 * Adds the class and then, recursively, its inner classes; with the interface setting on,
		 * every interface supertype is added the same way, bringing in its own inner classes and
		 * interface supertypes. The set drops duplicates, so reaching a class by two paths stores
		 * it once.
		 */
		public void addImplClass(GASTClass implClass) {
			implClasses.add(implClass);
			addImplClasses(implClass.getInnerClasses());
			// The setting is read on every call, so toggling it between calls changes what later
			// additions include.
			if (Settings.instance().isIncludeInterface()) {
				for (GASTClass gc : implClass.getSuperTypes()) {
					if (gc.isInterface()) {
						addImplClass(gc);
					}
				}
			}
		}

		public void addImplClasses(Collection<GASTClass> _implClasses) {
			for (GASTClass cls : _implClasses)
				addImplClass(cls);
		}

		/**
		 * A second put for the same method replaces its earlier interface name.
		 */
		public void addProvidedMethod(Method m, String modelName) {
			providedMethods.put(m, modelName);
		}

		public void addProvidedMethods(Map<Method, String> _providedMethods) {
			providedMethods.putAll(_providedMethods);
		}

		public void addRequiredMethod(Method m, String modelName) {
			requiredMethods.put(m, modelName);
		}

		public void addRequiredMethods(Map<Method, String> _requiredMethods) {
			requiredMethods.putAll(_requiredMethods);
		}

		/**
		 * Read-only views of the live collections, so callers see later additions but cannot
		 * change them.
		 */
		public Set<GASTClass> getImplClasses() {
			return Collections.unmodifiableSet(implClasses);
		}

		public Map<Method, String> getProvidedMethods() {
			return Collections.unmodifiableMap(providedMethods);
		}

		public Map<Method, String> getRequiredMethods() {
			return Collections.unmodifiableMap(requiredMethods);
		}

		/**
		 * Prints the owning class's simple name before the method's, e.g. "Buffer::put ".
		 */
		private void appendMethodInfo(StringBuffer sb, Method m) {
			sb.append(m.getSurroundingClass().getSimpleName() + "::"
					+ m.getSimpleName() + " ");
		}

		public void toStringBuffer(StringBuffer sb) {
			sb.append("Component: " + component + "\n");
			// Uses the set's own toString, so the class order is unspecified.
			sb.append("\t implemented by: " + implClasses + "\n");
			sb.append("\t provided methods: ");
			for (Method m : providedMethods.keySet())
				appendMethodInfo(sb, m);
			sb.append("\n");
			sb.append("\t required methods: ");
			for (Method m : requiredMethods.keySet())
				appendMethodInfo(sb, m);
			sb.append("\n");
		}

		public void setExtractedClass(GASTClass c) {
			this.extractedClass = c;
		}

		public GASTClass getExtractedClass() {
			return this.extractedClass;
		}
	}

	// table of architectural components and associated metadata
	private Map<String, ComponentInfo> components = new HashMap<String, ComponentInfo>();

	/**
	 * Lazily creates and registers an empty record, so each name maps to exactly one
	 * ComponentInfo.
	 */
	private ComponentInfo getComponentInfo(String cName) {
		ComponentInfo ci = components.get(cName);
		if (ci == null) {
			ci = new ComponentInfo(cName);
			components.put(cName, ci);
		}
		return ci;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Architectural info:\n");
		for (ComponentInfo ci : components.values()) {
			ci.toStringBuffer(sb);
		}
		return sb.toString();
	}

	@Override
	public void addImplClasses(String cName, Collection<GASTClass> implCl) {
		getComponentInfo(cName).addImplClasses(implCl);
	}

	public void addImplClass(String cName, GASTClass implCl) {
		getComponentInfo(cName).addImplClass(implCl);
	}

	public void addProvidedMethods(String cname,
			Map<Method, String> providedMethods) {
		getComponentInfo(cname).addProvidedMethods(providedMethods);
	}

	public void addProvidedMethod(String cname, Method m, String modelName) {
		getComponentInfo(cname).addProvidedMethod(m, modelName);
	}

	public void addRequiredMethod(String cname, Method m, String iclassName) {
		getComponentInfo(cname).addRequiredMethod(m, iclassName);
	}

	public void addRequiredMethods(String cname,
			Map<Method, String> requiredMethods) {
		getComponentInfo(cname).addRequiredMethods(requiredMethods);
	}

	@Override
	public Set<GASTClass> getImplClasses(String name) {
		// The component must already exist; for an unknown name get returns null and this call
		// throws NullPointerException.
		return components.get(name).getImplClasses();
	}

	@Override
	public Set<Method> getProvidedMethods(String name) {
		// Key set of an unmodifiable map, so it cannot be modified either.
		return components.get(name).getProvidedMethods().keySet();
	}

	@Override
	public Set<Method> getRequiredMethods(String name) {
		return components.get(name).getRequiredMethods().keySet();
	}

	@Override
	public Set<String> getComponents() {
		// Live key set of the map: removing a name from it also drops that component's record.
		return components.keySet();
	}

	@Override
	public String getInterfaceForProvidedMethod(String component, Method method) {
		// Reads the field directly rather than the unmodifiable getter.
		Map<Method, String> providedMethods = components.get(component).providedMethods;
		// provided methods are matched by simple name only
		Method matched = null;
		// Matching by simple name means overloads are not told apart; if two provided methods
		// share a name, whichever the hash map yields first decides the interface.
		for (Method m : providedMethods.keySet()) {
			if (m.getSimpleName().equals(method.getSimpleName())) {
				matched = m;
				break;
			}
		}
		if (matched != null) {
			return providedMethods.get(matched);
		}

		// The whole name must match, e.g. "Thread_Worker_run" gives "Thread"; "Thread__run"
		// matches as well, since ".*" may be empty.
		if (method.getSimpleName().matches("Thread_.*_run")) {
			return "Thread";
		} else {
			// Fails only when assertions are enabled; otherwise the placeholder "interface" is
			// returned.
			assert false : "Cannot find the interface for a method which is provided";
			return "interface";
		}
	}

	@Override
	public String getInterfaceForRequiredMethod(String component, Method method) {
		Map<Method, String> requiredMethods = components.get(component).requiredMethods;
		// Unlike provided methods, required ones are found by Method equality, not by simple name.
		String result = requiredMethods.get(method);

		if (result == null) {
			assert false : "Cannot find the interface for a method which is required";
			return "interface";
		}
		return result;
	}

	@Override
	public boolean isKnown(GASTClass c) {
		// Checks direct membership in each component's set; inner classes are found because
		// addImplClass stores them too.
		for (ComponentInfo ci : components.values())
			if (ci.implClasses.contains(c))
				return true;
		return false;
	}

	@Override
	public void setExtractedClass(String componentName, GASTClass c) {
		components.get(componentName).setExtractedClass(c);
	}

	@Override
	public GASTClass getExtractedClass(String componentName) {
		return components.get(componentName).getExtractedClass();
	}
}
