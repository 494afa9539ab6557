/*
 * Orders methods by enclosing class qualified name, then simple name, then parameter count.
 */
package org.ow2.dsrg.fm.qabstractor.utils;

import de.fzi.gast.functions.Method;

import java.util.Comparator;

public class MethodComparator implements Comparator<Method>{

	@Override
	public int compare(Method o1, Method o2) {
		int ret=o1.getSurroundingClass().getQualifiedName().compareTo(o2.getSurroundingClass().getQualifiedName());
		if(ret==0){
			ret=o1.getSimpleName().compareTo(o2.getSimpleName());
			if(ret==0){
				// If either parameter list is null, the methods compare equal, as do overloads
				// with the same parameter count.
				if(o1.getFormalParameters()!=null && o2.getFormalParameters()!=null){
					ret=o1.getFormalParameters().size()-o2.getFormalParameters().size();
				}else{
					ret=0;
				}
			}		
		}
		return ret;
	}

	
}
