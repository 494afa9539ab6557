// Stands in for FZI's GAST model: a variable of a declared type.
package de.fzi.gast.variables;

import de.fzi.gast.types.GASTType;

public class Variable {

    private final GASTType type;

    public Variable(GASTType type) {
        this.type = type;
    }

    public GASTType getType() {
        return type;
    }
}
