package org.ow2.dsrg.fm.qabstractor.utils;

import de.fzi.gast.functions.Method;

import java.util.Comparator;

public class MethodComparator implements Comparator<Method>{

	@Override
	public int compare(Method o1, Method o2) {
		int ret=((Method)o1).getSurroundingClass().getQualifiedName().compareTo(((Method)o2).getSurroundingClass().getQualifiedName());
		if(ret==0){
			ret=((Method)o1).getSimpleName().compareTo(((Method)o2).getSimpleName());
			if(ret==0){
				if(((Method)o1).getFormalParameters()!=null && ((Method)o2).getFormalParameters()!=null){
					ret=((Method)o1).getFormalParameters().size()-((Method)o2).getFormalParameters().size();
				}else{
					ret=0;
				}
			}		
		}
		return ret;
	}

	
}
