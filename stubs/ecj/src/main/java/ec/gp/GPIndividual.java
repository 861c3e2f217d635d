// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec.gp;

import ec.Individual;

/**
 * An individual made of trees.
 */
public class GPIndividual extends Individual {
	public GPTree[] trees;
}
