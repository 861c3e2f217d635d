// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec.gp.breed;

import ec.util.Parameter;

/**
 * The default parameter base of the GP breeding pipelines.
 */
public final class GPBreedDefaults {
	public static Parameter base() {
		return new Parameter("gp.breed");
	}
}
