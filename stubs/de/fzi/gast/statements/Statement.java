// Stands in for FZI's GAST model: a statement, which knows the element that holds it.
package de.fzi.gast.statements;

import de.fzi.gast.accesses.Access;

import java.util.ArrayList;
import java.util.List;

public abstract class Statement {

    private static long lastId;

    private final long id = ++lastId;
    private final List<Access> accesses = new ArrayList<Access>();
    // the block, loop or branch that holds this statement; set by them
    Object container;

    public long getId() {
        return id;
    }

    public List<Access> getAccesses() {
        return accesses;
    }

    public Object getContainer() {
        return container;
    }
}
