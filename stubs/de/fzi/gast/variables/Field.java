// Stands in for FZI's GAST model: a field of a class.
package de.fzi.gast.variables;

import de.fzi.gast.types.GASTType;

public class Field extends Variable {

    public Field(GASTType type) {
        super(type);
    }
}
