package ec.gp.syntactic.simplification;

import ec.EvolutionState;
import ec.gp.GPNode;
import ec.util.Parameter;

/**
 * A rewriting rule: a subtree it matches can be replaced by a simpler one with the same semantics.
 */
public interface IRule {
	void setup(EvolutionState state, Parameter base);

	boolean match(GPNode subtree);

	/** The simpler subtree; only for a subtree the rule matches. */
	GPNode replace(GPNode subtree);
}
