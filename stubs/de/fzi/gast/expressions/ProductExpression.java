// Stands in for FZI's GAST model: an operation such as * or /.
package de.fzi.gast.expressions;

import de.fzi.gast.statements.GASTExpression;

public class ProductExpression extends BinaryExpression {

    public ProductExpression(GASTExpression left, GASTExpression right) {
        super(left, right);
    }
}
