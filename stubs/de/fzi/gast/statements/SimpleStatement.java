// Stands in for FZI's GAST model: a statement made of one expression.
package de.fzi.gast.statements;

public class SimpleStatement extends Statement {

    private GASTExpression expression;

    public GASTExpression getExpression() {
        return expression;
    }

    public void setExpression(GASTExpression expression) {
        this.expression = expression;
    }
}
