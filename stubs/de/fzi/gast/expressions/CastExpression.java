// Stands in for FZI's GAST model: a cast of an expression.
package de.fzi.gast.expressions;

import de.fzi.gast.statements.GASTExpression;

public class CastExpression extends GASTExpression {

    private final GASTExpression expression;

    public CastExpression(GASTExpression expression) {
        this.expression = expression;
    }

    public GASTExpression getExpression() {
        return expression;
    }
}
