/*
 * Orders GAST classes by comparing their qualified names as strings, so equal names count as one
 * class.
 */
package org.ow2.dsrg.fm.qabstractor.utils;

import de.fzi.gast.types.GASTClass;

import java.util.Comparator;

public class ClassComparator implements Comparator<GASTClass>{

	@Override
	public int compare(GASTClass o1, GASTClass o2) {
		return o1.getQualifiedName().compareTo(o2.getQualifiedName());
	}

}
