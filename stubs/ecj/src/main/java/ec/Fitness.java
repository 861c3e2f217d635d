// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec;

/**
 * How good an individual is.
 */
public abstract class Fitness implements java.io.Serializable {
	public abstract boolean betterThan(Fitness other);
}
