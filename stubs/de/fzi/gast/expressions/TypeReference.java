// Stands in for FZI's GAST model: a reference to a type, such as the receiver of a static call.
package de.fzi.gast.expressions;

public class TypeReference extends Atom {
}
