// Stands in for FZI's GAST model: an access from code to a variable or function.
package de.fzi.gast.accesses;

public abstract class Access {
}
