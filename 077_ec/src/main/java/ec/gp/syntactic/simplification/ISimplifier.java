package ec.gp.syntactic.simplification;

import ec.EvolutionState;
import ec.gp.GPNode;
import ec.util.Parameter;

/**
 * Simplifies trees in place.
 */
public interface ISimplifier {
	void setup(EvolutionState state, Parameter base);

	void simplify(GPNode tree);

	/** Forgets what earlier simplifications learned. */
	void reset();
}
