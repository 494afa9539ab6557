package org.ow2.dsrg.fm.qabstractor.pointsto;

import de.fzi.gast.accesses.FunctionAccess;
import de.fzi.gast.expressions.MemberAccessor;
import de.fzi.gast.variables.Field;
import de.fzi.gast.variables.Variable;

import java.util.Set;

/**
 * Establishes a resolution/mapping from polymorphic method calls to the classes
 * and methods which can be called at runtime
 *
 */
public interface PointsTo
{
    /**
     * Get fully qualified class names that are possibly invoked
     * by function accesses, e.g. the call "h.a()" may invoke "A::a()"
     * @param call the call
     * @param variable the variable the call is made on
     * @return a set of strings, which contain the classes that can be invoked
     */
    public Set<String> getRuntimeClass(FunctionAccess call, Variable variable);
    
    /**
     * Get fully qualified class names that are possibly invoked
     * by a member access such as "h.a()".
     * @param call the member access
     * @return the classes that can be invoked, or null if the access is not
     *         a call on a variable
     */
    public Set<String> getRuntimeClass(MemberAccessor call);
    
    /**
     * Get the references associated with a specific field.
     * 
     * @param field the Field which to query
     * @return the references associated with this Field
     */
    public Set<Reference> getFieldReferences(Field field);
}
