// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec;

/**
 * A candidate solution with its fitness.
 */
public abstract class Individual implements java.io.Serializable {
	public Fitness fitness;
}
