// Stands in for FZI's GAST model: a function with its own formal parameters.
package de.fzi.gast.functions;

import de.fzi.gast.statements.BlockStatement;
import de.fzi.gast.types.GASTType;
import de.fzi.gast.variables.FormalParameter;

import java.util.ArrayList;
import java.util.List;

public class Function {

    private final String simpleName;
    private final List<FormalParameter> formalParameters = new ArrayList<FormalParameter>();
    private BlockStatement body;

    public Function(String simpleName, GASTType... parameterTypes) {
        this.simpleName = simpleName;
        for (GASTType type : parameterTypes) {
            formalParameters.add(new FormalParameter(type));
        }
    }

    public String getSimpleName() {
        return simpleName;
    }

    public List<FormalParameter> getFormalParameters() {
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
