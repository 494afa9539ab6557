// Stands in for FZI's GAST model: a call of a function with its arguments.
package de.fzi.gast.expressions;

import de.fzi.gast.accesses.FunctionAccess;
import de.fzi.gast.functions.Function;
import de.fzi.gast.statements.GASTExpression;

import java.util.Arrays;
import java.util.List;

public class FunctionCall extends Atom {

    private final FunctionAccess function;
    private final List<GASTExpression> parameterexpression;

    public FunctionCall(Function target, GASTExpression... arguments) {
        this.function = new FunctionAccess(target);
        this.parameterexpression = Arrays.asList(arguments);
    }

    public FunctionAccess getFunction() {
        return function;
    }

    public List<GASTExpression> getParameterexpression() {
        return parameterexpression;
    }
}
