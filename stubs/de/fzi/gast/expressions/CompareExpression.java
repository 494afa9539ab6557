// Stands in for FZI's GAST model: a comparison such as == or <.
package de.fzi.gast.expressions;

import de.fzi.gast.statements.GASTExpression;

public class CompareExpression extends BinaryExpression {

    public CompareExpression(GASTExpression left, GASTExpression right) {
        super(left, right);
    }
}
