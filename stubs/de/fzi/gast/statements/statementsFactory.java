// Stands in for FZI's GAST model: the factory of statements.
package de.fzi.gast.statements;

public interface statementsFactory {

    SimpleStatement createSimpleStatement();

    BlockStatement createBlockStatement();

    BranchStatement createBranchStatement();

    Branch createBranch();
}
