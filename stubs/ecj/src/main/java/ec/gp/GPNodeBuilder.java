// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec.gp;

import ec.EvolutionState;
import ec.util.Parameter;

/**
 * Builds new trees.
 */
public abstract class GPNodeBuilder implements java.io.Serializable {

	public abstract Parameter defaultBase();

	public void setup(EvolutionState state, Parameter base) {
	}

	public abstract GPNode newRootedTree(EvolutionState state, GPType type, int thread, GPNodeParent parent,
			GPFunctionSet set, int argposition, int requestedSize);
}
