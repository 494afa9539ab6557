// Stands in for FZI's GAST model: a package, which registers itself in its root.
package de.fzi.gast.core;

import de.fzi.gast.types.GASTClass;

import java.util.ArrayList;
import java.util.List;

public class Package {

    private final String qualifiedName;
    private final List<GASTClass> classes = new ArrayList<GASTClass>();

    public Package(Root root, String qualifiedName) {
        this.qualifiedName = qualifiedName;
        root.getPackages().add(this);
    }

    public String getQualifiedName() {
        return qualifiedName;
    }

    /** The top-level classes of this package. */
    public List<GASTClass> getClasses() {
        return classes;
    }
}
