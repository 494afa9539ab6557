// Stands in for FZI's GAST model: a boolean operation such as && or ||.
package de.fzi.gast.expressions;

import de.fzi.gast.statements.GASTExpression;

public class BooleanOperatorExpression extends BinaryExpression {

    public BooleanOperatorExpression(GASTExpression left, GASTExpression right) {
        super(left, right);
    }
}
