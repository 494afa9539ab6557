// Stands in for FZI's GAST model: an operation such as + or -.
package de.fzi.gast.expressions;

import de.fzi.gast.statements.GASTExpression;

public class TermExpression extends BinaryExpression {

    public TermExpression(GASTExpression left, GASTExpression right) {
        super(left, right);
    }
}
