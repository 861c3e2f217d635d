// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec;

import ec.util.Parameter;

/**
 * Breeds new individuals from ones its sources select. Its sources are named by the parameters
 * source.0, source.1 and so on.
 */
public abstract class BreedingPipeline implements java.io.Serializable {

	public static final String P_SOURCE = "source";

	public SelectionMethod[] sources;

	public abstract Parameter defaultBase();

	/** Sets up numSources sources, each a selection method named by a parameter. */
	public void setup(EvolutionState state, Parameter base, int numSources) {
		sources = new SelectionMethod[numSources];
		for (int x = 0; x < numSources; x++) {
			Parameter p = base.push(P_SOURCE).push("" + x);
			sources[x] = (SelectionMethod) state.parameters.getInstanceForParameter(p,
					defaultBase().push(P_SOURCE).push("" + x), SelectionMethod.class);
			sources[x].setup(state, p);
		}
	}

	/**
	 * Puts between min and max new individuals into inds from index start; answers how many.
	 */
	public abstract int produce(int min, int max, int start, int subpopulation, Individual[] inds,
			EvolutionState state, int thread);
}
