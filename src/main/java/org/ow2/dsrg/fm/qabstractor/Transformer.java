package org.ow2.dsrg.fm.qabstractor;

/**
 * The category under which the transformations log.
 */
public class Transformer {
}
