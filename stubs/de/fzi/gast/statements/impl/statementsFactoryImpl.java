// Stands in for FZI's GAST model: the factory of statements.
package de.fzi.gast.statements.impl;

import de.fzi.gast.statements.Branch;
import de.fzi.gast.statements.BranchStatement;
import de.fzi.gast.statements.BlockStatement;
import de.fzi.gast.statements.SimpleStatement;
import de.fzi.gast.statements.statementsFactory;

public class statementsFactoryImpl implements statementsFactory {

    public SimpleStatement createSimpleStatement() {
        return new SimpleStatement();
    }

    public BlockStatement createBlockStatement() {
        return new BlockStatement();
    }

    public BranchStatement createBranchStatement() {
        return new BranchStatement();
    }

    public Branch createBranch() {
        return new Branch();
    }
}
