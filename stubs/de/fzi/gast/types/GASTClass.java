// Stands in for FZI's GAST model: a class or interface, which registers itself in its package or outer class.
package de.fzi.gast.types;

import de.fzi.gast.core.Package;
import de.fzi.gast.functions.Method;

import java.util.ArrayList;
import java.util.List;

public class GASTClass extends GASTType {

    private final String simpleName;
    private final boolean isInterface;
    private final List<Method> methods = new ArrayList<Method>();
    private final List<GASTClass> innerClasses = new ArrayList<GASTClass>();
    private final List<GASTClass> superTypes = new ArrayList<GASTClass>();

    public GASTClass(Package pack, String simpleName, boolean isInterface) {
        super(pack.getQualifiedName().length() == 0 ? simpleName
                : pack.getQualifiedName() + "." + simpleName);
        this.simpleName = simpleName;
        this.isInterface = isInterface;
        pack.getClasses().add(this);
    }

    public GASTClass(GASTClass outer, String simpleName) {
        super(outer.getQualifiedName() + "." + simpleName);
        this.simpleName = simpleName;
        this.isInterface = false;
        outer.innerClasses.add(this);
    }

    public String getSimpleName() {
        return simpleName;
    }

    public List<Method> getMethods() {
        return methods;
    }

    public List<GASTClass> getInnerClasses() {
        return innerClasses;
    }

    /** The direct superclass and interfaces. */
    public List<GASTClass> getSuperTypes() {
        return superTypes;
    }

    public boolean isInterface() {
        return isInterface;
    }

    @Override
    public String toString() {
        return getQualifiedName();
    }
}
