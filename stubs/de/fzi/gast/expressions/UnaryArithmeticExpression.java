// Stands in for FZI's GAST model: an operation such as -x or ++x.
package de.fzi.gast.expressions;

import de.fzi.gast.statements.GASTExpression;

public class UnaryArithmeticExpression extends UnaryExpression {

    public UnaryArithmeticExpression(GASTExpression inner) {
        super(inner);
    }
}
