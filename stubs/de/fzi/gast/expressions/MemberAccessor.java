// Stands in for FZI's GAST model: a member access, such as the call a.m() or the field access a.f.
package de.fzi.gast.expressions;

import de.fzi.gast.statements.GASTExpression;

public class MemberAccessor extends BinaryExpression {

    public MemberAccessor(GASTExpression left, GASTExpression right) {
        super(left, right);
    }
}
