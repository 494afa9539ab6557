// Stands in for FZI's GAST model: a use of a variable in an expression.
package de.fzi.gast.expressions;

import de.fzi.gast.accesses.VariableAccess;

public class Variable extends Atom {

    private final VariableAccess variableAccess;

    public Variable(de.fzi.gast.variables.Variable target) {
        this.variableAccess = new VariableAccess(target);
    }

    public VariableAccess getVariableAccess() {
        return variableAccess;
    }
}
