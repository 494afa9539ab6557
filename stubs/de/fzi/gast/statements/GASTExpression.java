// Stands in for FZI's GAST model: the base of every expression.
package de.fzi.gast.statements;

public abstract class GASTExpression {
}
