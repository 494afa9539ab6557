// Stands in for FZI's GAST model: an assignment, its value on the right.
package de.fzi.gast.expressions;

import de.fzi.gast.statements.GASTExpression;

public class AssignmentOperatorExpression extends BinaryExpression {

    public AssignmentOperatorExpression(GASTExpression left, GASTExpression right) {
        super(left, right);
    }
}
