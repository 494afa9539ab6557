/*
 * Estimates the classes a call on a variable may reach at runtime from declared types and the
 * class hierarchy alone. getRuntimeType gathers the variable's declared type plus every class in
 * the model, nested ones included, that lists that type among its ancestors. getRuntimeClass then
 * resolves each candidate and records the class whose own method, or else the first ancestor's
 * method, has the call's name and parameter types. The MemberAccessor overload unwraps a
 * variable-plus-call expression into that path, and field references are always empty.
 */
package org.ow2.dsrg.fm.qabstractor.pointsto;

import de.fzi.gast.accesses.FunctionAccess;
import de.fzi.gast.core.Root;
import de.fzi.gast.expressions.FunctionCall;
import de.fzi.gast.expressions.MemberAccessor;
import de.fzi.gast.functions.Function;
import de.fzi.gast.functions.Method;
import de.fzi.gast.types.GASTClass;
import de.fzi.gast.types.GASTType;
import de.fzi.gast.variables.Field;
import de.fzi.gast.variables.FormalParameter;
import de.fzi.gast.variables.Variable;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.ow2.dsrg.fm.qabstractor.utils.ClassFinder;

public class DummyRuntimeClassResolver implements PointsTo {
    
    private Root rootElement;
    
    public DummyRuntimeClassResolver(Root rootElement) {
        this.rootElement = rootElement; 
    }

    public Set<String> getRuntimeType(Variable variable) {        
        // A TreeSet keeps the names sorted and free of duplicates; e.g. for a variable of type A
        // with class B having A as an ancestor, the result is {A, B}.
        Set<String> ret = new TreeSet<String> ();
        GASTType t = variable.getType();
        
        // The declared type is always included, even if it is an interface or absent from the
        // model; getRuntimeClass skips names it cannot find.
        ret.add(t.getQualifiedName());
        
        // collect every class that has the declared type among its ancestors
        for (de.fzi.gast.core.Package pac : rootElement.getPackages()) {
            for (GASTClass clas : pac.getClasses()) {
                for (GASTClass clas2 : ClassFinder.getAllInner(clas)) {
                    for (GASTClass sup : ClassFinder.getAllAncestors(clas2)) {
                        if (sup.getQualifiedName().equals(t.getQualifiedName())) {
                            ret.add(clas2.getQualifiedName());
                            // One matching ancestor is enough, so the rest of that class's
                            // ancestors are not scanned.
                            break;
                        }
                    }
                }                                
            }
        }
        
        return ret;
    }

    @Override
    public Set<String> getRuntimeClass(MemberAccessor call) {
        // Only the shape variable.call() is handled; any other accessor yields null.
        if (call.getLeft() instanceof de.fzi.gast.expressions.Variable &&
            call.getRight() instanceof FunctionCall) {
            
            return getRuntimeClass(((FunctionCall) call.getRight()).getFunction(), 
                    ((de.fzi.gast.expressions.Variable) call.getLeft()).getVariableAccess().getTargetVariable());            
        }
        
        return null;
    }

    @Override
    public Set<Reference> getFieldReferences(Field field) {
        // Always a fresh empty set, whatever the field.
        return new TreeSet<Reference>();
    }
    
    @Override
    public Set<String> getRuntimeClass(FunctionAccess call, Variable variable) {
        Function f = call.getTargetFunction();

        Set<String> runtimeClasses = getRuntimeType(variable);
        Set<String> ret = new TreeSet<String> ();

        // The label lets a match in either inner loop move straight on to the next candidate
        // class.
        l1:
        for (String className : runtimeClasses) {
            // Lookups use dotted names, so a nested name such as Outer$Inner is searched as
            // Outer.Inner.
            GASTClass clas = ClassFinder.getClassByQualifiedName(rootElement, 
                    className.replace('$', '.'));

            if (clas == null) {
                continue;
            }
            
            // try to get the correct method from the object
            for (Method m : clas.getMethods()) {       
                if (m.getSimpleName().equals(f.getSimpleName()) &&
                        sameParameterTypes(m, f)) {                          
                    // The candidate itself declares the method, so its own name is recorded and
                    // its ancestors are not consulted.
                    ret.add(clas.getQualifiedName().replace('$', '.'));
                    continue l1;
                }
            }

            // try to get the correct method from the first superclass which 
            // contains the method
            for (GASTClass cl : ClassFinder.getAllAncestors(clas)) {
                // Ancestors are checked in ClassFinder's order and only the first that declares a
                // match is recorded; a candidate with no match anywhere adds nothing.
                for (Method m : cl.getMethods()) {       
                    if (m.getSimpleName().equals(f.getSimpleName()) &&
                            sameParameterTypes(m, f)) {              
                        
                        ret.add(cl.getQualifiedName().replace('$', '.'));
                        continue l1;
                    }
                }
            }
        }
        
        return ret;
    }

    // each method owns its parameters, so compare them by their types
    private static boolean sameParameterTypes(Function m, Function f) {
        List<FormalParameter> mp = m.getFormalParameters();
        List<FormalParameter> fp = f.getFormalParameters();
        // Return types are ignored and a count mismatch fails at once; otherwise each position
        // must name the same type, so (int, String) against (int, Object) is false.
        if (mp.size() != fp.size()) {
            return false;
        }
        for (int i = 0; i < mp.size(); i++) {
            if (!mp.get(i).getType().getQualifiedName().equals(fp.get(i).getType().getQualifiedName())) {
                return false;
            }
        }
        return true;
    }

}
