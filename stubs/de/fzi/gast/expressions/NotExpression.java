// Stands in for FZI's GAST model: a negation !x.
package de.fzi.gast.expressions;

import de.fzi.gast.statements.GASTExpression;

public class NotExpression extends UnaryExpression {

    public NotExpression(GASTExpression inner) {
        super(inner);
    }
}
