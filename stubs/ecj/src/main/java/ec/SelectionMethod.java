// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec;

import ec.util.Parameter;

/**
 * Picks individuals of a subpopulation, by index.
 */
public abstract class SelectionMethod implements java.io.Serializable {

	public abstract Parameter defaultBase();

	public void setup(EvolutionState state, Parameter base) {
	}

	/** How many individuals one round of selection hands out. */
	public int typicalIndsProduced() {
		return 1;
	}

	/** The index of the selected individual in the subpopulation. */
	public abstract int produce(int subpopulation, EvolutionState state, int thread);

	public void finishProducing(EvolutionState state, int subpopulation, int thread) {
	}
}
