// Stands in for FZI's GAST model: a block, the container of the statements in its list.
package de.fzi.gast.statements;

import java.util.ArrayList;
import java.util.List;

public class BlockStatement extends Statement {

    private final List<Statement> statements = new ArrayList<Statement>() {
        @Override
        public boolean add(Statement st) {
            st.container = BlockStatement.this;
            return super.add(st);
        }

        @Override
        public Statement set(int index, Statement st) {
            st.container = BlockStatement.this;
            return super.set(index, st);
        }
    };

    public List<Statement> getStatements() {
        return statements;
    }
}
