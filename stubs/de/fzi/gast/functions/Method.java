// Stands in for FZI's GAST model: a method, which registers itself in its class.
package de.fzi.gast.functions;

import de.fzi.gast.types.GASTClass;
import de.fzi.gast.types.GASTType;

public class Method extends Function {

    private final GASTClass surroundingClass;

    public Method(GASTClass surroundingClass, String simpleName, GASTType... parameterTypes) {
        super(simpleName, parameterTypes);
        this.surroundingClass = surroundingClass;
        surroundingClass.getMethods().add(this);
    }

    public GASTClass getSurroundingClass() {
        return surroundingClass;
    }
}
