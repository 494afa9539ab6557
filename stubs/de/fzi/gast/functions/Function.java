// Stands in for FZI's GAST model: a function, its parameters given by their types.
package de.fzi.gast.functions;

import de.fzi.gast.statements.BlockStatement;
import de.fzi.gast.types.GASTType;

import java.util.Arrays;
import java.util.List;

public class Function {

    private final String simpleName;
    private final List<GASTType> formalParameters;
    private BlockStatement body;

    public Function(String simpleName, GASTType... parameterTypes) {
        this.simpleName = simpleName;
        this.formalParameters = Arrays.asList(parameterTypes);
    }

    public String getSimpleName() {
        return simpleName;
    }

    public List<GASTType> getFormalParameters() {
        return formalParameters;
    }

    /** The body, or null where the function is abstract. */
    public BlockStatement getBody() {
        return body;
    }

    public void setBody(BlockStatement body) {
        this.body = body;
    }
}
