// Stands in for FZI's GAST model: the root of a model, holding all its packages.
package de.fzi.gast.core;

import java.util.ArrayList;
import java.util.List;

public class Root {

    private final List<Package> packages = new ArrayList<Package>();

    /** Every package of the model, nested ones included. */
    public List<Package> getPackages() {
        return packages;
    }

    /** The package of that name, "" naming the default package, or null. */
    public Package getPackageByQualifiedName(String name) {
        for (Package p : packages) {
            if (p.getQualifiedName().equals(name)) {
                return p;
            }
        }
        return null;
    }
}
