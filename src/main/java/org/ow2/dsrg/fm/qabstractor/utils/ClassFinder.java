/*
 * Resolves dotted names against a GAST Root model into classes and methods, and collects a class's
 * nested or supertype closure. findMethod splits off the last segment and hands the class part to
 * getClassByQualifiedName, which walks the remaining names through inner classes. Both closure
 * methods use one worklist loop and return sets ordered by ClassComparator that include the
 * starting class.
 */
package org.ow2.dsrg.fm.qabstractor.utils;

import de.fzi.gast.core.Root;
import de.fzi.gast.functions.Method;
import de.fzi.gast.types.GASTClass;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Logger;

public class ClassFinder{

	public static GASTClass getClassByQualifiedName(Root rootMetaModel, String name){
		boolean next=true;
		String pack=name;
		Vector<String> classHierarchy=new Vector<String>();
	
		// Each pass moves one trailing segment into classHierarchy and retries the shorter prefix
		// as a package; for a.b.Outer.Inner, a.b.Outer is tried with [Inner], then a.b with
		// [Outer, Inner].
		while(next){
			classHierarchy.add(0,pack.substring(pack.lastIndexOf(".")+1));
			int lastindex=pack.lastIndexOf(".");
			if(lastindex==-1){
				pack="";
				next=false;
			}else{
				pack=pack.substring(0,lastindex);
			}
			de.fzi.gast.core.Package p=rootMetaModel.getPackageByQualifiedName(pack);
			if(p!=null){
				for(GASTClass c:p.getClasses()){
					String topClass=classHierarchy.firstElement();
					if(topClass.equals(c.getSimpleName())){
						classHierarchy.remove(0);
						GASTClass ret=c;						
						while(!classHierarchy.isEmpty()){
							topClass=classHierarchy.firstElement();
							boolean found=false;
							for(GASTClass inner:ret.getInnerClasses()){
								if(inner.getSimpleName().equals(topClass)){
									classHierarchy.remove(0);
									ret=inner;
									found=true;
									break;
								}
							}
							// A matching outer class whose nesting chain breaks ends the search
							// with null; shorter package prefixes are not tried.
							if(!found){
								Logger.getLogger("ClassFinder").severe("Doesn't find class "+name);
								return null;
							}
						}
						if(classHierarchy.isEmpty()){
							return ret;
						}
					}
				}		
			}
		}
		return null;
	}

	/**
	 * Expects at least one dot in name; if several methods share the simple name, the last one
	 * iterated is returned, so overloads are not told apart.
	 */
	public static Method findMethod(Root root, String name){
		Method ret=null;
		String methodName=name.substring(name.lastIndexOf(".")+1);
		String className=name.substring(0,name.lastIndexOf("."));
		GASTClass cl=getClassByQualifiedName(root, className);
		if(cl!=null){
			Iterator<Method> itMethod=cl.getMethods().iterator();
			while(itMethod.hasNext()){
				Method m=itMethod.next();
				if(m.getSimpleName().equals(methodName)){
					ret=m;	
				}
			}
		}
		return ret;
	}

	public static Set<GASTClass> getAllInner(GASTClass clas){
		Set<GASTClass> ret=new TreeSet<GASTClass>(new ClassComparator());
		Vector<GASTClass> toProcess=new Vector<GASTClass>();
		toProcess.add(clas);
		
		do{

			// Taking the newest entry makes the walk depth-first; the set's comparator decides
			// which classes count as duplicates.
			GASTClass processed=toProcess.lastElement();
			
			ret.add(processed);
			toProcess.addAll(processed.getInnerClasses());
			toProcess.remove(processed);
		}while(!toProcess.isEmpty());
		
		return ret;
	}
	
	public static Set<GASTClass> getAllAncestors(GASTClass clas){
		Set<GASTClass> ret=new TreeSet<GASTClass>(new ClassComparator());
		Vector<GASTClass> toProcess=new Vector<GASTClass>();
		toProcess.add(clas);
		
		do{

			GASTClass processed=toProcess.lastElement();
			
			ret.add(processed);
			// Same loop as getAllInner, following supertypes instead of inner classes.
			toProcess.addAll(processed.getSuperTypes());
			toProcess.remove(processed);
		}while(!toProcess.isEmpty());
		
		return ret;
	}
	
	private ClassFinder() {}

}
