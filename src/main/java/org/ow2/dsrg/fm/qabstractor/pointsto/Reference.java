package org.ow2.dsrg.fm.qabstractor.pointsto;

/**
 * A reference associated with a field, as given by
 * {@link PointsTo#getFieldReferences}.
 */
public class Reference {
}
