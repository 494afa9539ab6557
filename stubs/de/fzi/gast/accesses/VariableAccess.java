// Stands in for FZI's GAST model: an access to a variable.
package de.fzi.gast.accesses;

import de.fzi.gast.variables.Variable;

public class VariableAccess extends Access {

    private final Variable targetVariable;

    public VariableAccess(Variable targetVariable) {
        this.targetVariable = targetVariable;
    }

    public Variable getTargetVariable() {
        return targetVariable;
    }
}
