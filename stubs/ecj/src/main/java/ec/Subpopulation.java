// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec;

/**
 * A group of individuals that breed together.
 */
public class Subpopulation {
	public Individual[] individuals;
}
