// Stands in for FZI's GAST model: a leaf expression, such as a constant.
package de.fzi.gast.expressions;

import de.fzi.gast.statements.GASTExpression;

public class Atom extends GASTExpression {
}
