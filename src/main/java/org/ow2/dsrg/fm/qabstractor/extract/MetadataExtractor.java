package org.ow2.dsrg.fm.qabstractor.extract;

import de.fzi.gast.functions.Method;
import de.fzi.gast.types.GASTClass;

import java.util.Collection;
import java.util.Set;

/**
 * Architectural metadata: for each component, the classes that implement it
 * and the methods it provides and requires, with their interfaces.
 */
public interface MetadataExtractor {

	public void addImplClasses(String cName, Collection<GASTClass> implCl);

	public Set<GASTClass> getImplClasses(String name);

	public Set<Method> getProvidedMethods(String name);

	public Set<Method> getRequiredMethods(String name);

	public Set<String> getComponents();

	public String getInterfaceForProvidedMethod(String component, Method method);

	public String getInterfaceForRequiredMethod(String component, Method method);

	public boolean isKnown(GASTClass c);

	public void setExtractedClass(String componentName, GASTClass c);

	public GASTClass getExtractedClass(String componentName);
}
