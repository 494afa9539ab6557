// Stands in for FZI's GAST model: the shared base of the expressions with one inner operand.
package de.fzi.gast.expressions;

import de.fzi.gast.statements.GASTExpression;

public abstract class UnaryExpression extends GASTExpression {

    private final GASTExpression inner;

    protected UnaryExpression(GASTExpression inner) {
        this.inner = inner;
    }

    public GASTExpression getInner() {
        return inner;
    }
}
