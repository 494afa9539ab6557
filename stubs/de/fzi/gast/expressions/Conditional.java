// Stands in for FZI's GAST model: a conditional expression c ? a : b.
package de.fzi.gast.expressions;

import de.fzi.gast.statements.GASTExpression;

public class Conditional extends GASTExpression {

    private final GASTExpression condition;
    private final GASTExpression then;
    private final GASTExpression other;

    public Conditional(GASTExpression condition, GASTExpression then, GASTExpression other) {
        this.condition = condition;
        this.then = then;
        this.other = other;
    }

    public GASTExpression getCondition() {
        return condition;
    }

    public GASTExpression getThen() {
        return then;
    }

    public GASTExpression getElse() {
        return other;
    }
}
