// Stands in for FZI's GAST model: an if or switch, as a list of branches.
package de.fzi.gast.statements;

import java.util.ArrayList;
import java.util.List;

public class BranchStatement extends Statement {

    private final List<Branch> branches = new ArrayList<Branch>();

    public List<Branch> getBranches() {
        return branches;
    }
}
