// Stands in for FZI's GAST model: a type, such as a primitive type or a class.
package de.fzi.gast.types;

public class GASTType {

    private final String qualifiedName;

    public GASTType(String qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    public String getQualifiedName() {
        return qualifiedName;
    }
}
