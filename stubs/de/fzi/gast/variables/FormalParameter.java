// Stands in for FZI's GAST model: a formal parameter, owned by its function.
package de.fzi.gast.variables;

import de.fzi.gast.types.GASTType;

public class FormalParameter extends Variable {

    public FormalParameter(GASTType type) {
        super(type);
    }
}
