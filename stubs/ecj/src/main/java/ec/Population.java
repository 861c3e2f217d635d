// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec;

/**
 * The subpopulations of a run.
 */
public class Population {
	public Subpopulation[] subpops;
}
