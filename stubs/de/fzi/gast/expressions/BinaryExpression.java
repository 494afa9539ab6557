// Stands in for FZI's GAST model: the shared base of the expressions with a left and a right operand.
package de.fzi.gast.expressions;

import de.fzi.gast.statements.GASTExpression;

public abstract class BinaryExpression extends GASTExpression {

    private final GASTExpression left;
    private final GASTExpression right;

    protected BinaryExpression(GASTExpression left, GASTExpression right) {
        this.left = left;
        this.right = right;
    }

    public GASTExpression getLeft() {
        return left;
    }

    public GASTExpression getRight() {
        return right;
    }
}
