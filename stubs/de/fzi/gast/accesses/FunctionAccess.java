// Stands in for FZI's GAST model: an access to a function.
package de.fzi.gast.accesses;

import de.fzi.gast.functions.Function;

public class FunctionAccess extends Access {

    private final Function targetFunction;

    public FunctionAccess(Function targetFunction) {
        this.targetFunction = targetFunction;
    }

    public Function getTargetFunction() {
        return targetFunction;
    }
}
