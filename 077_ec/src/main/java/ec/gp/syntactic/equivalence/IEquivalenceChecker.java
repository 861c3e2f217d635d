package ec.gp.syntactic.equivalence;

import ec.gp.semantic.func.SimpleNodeBase;

/**
 * Tells whether two programs compute the same function.
 */
public interface IEquivalenceChecker {
	boolean areEquivalent(SimpleNodeBase<?> program1, SimpleNodeBase<?> program2);

	boolean areEquivalent(String program1, String program2);

	/** program2 in the form getInternalRepresentation gives. */
	boolean areEquivalent(String program1, Object program2);

	Object getInternalRepresentation(String program);
}
