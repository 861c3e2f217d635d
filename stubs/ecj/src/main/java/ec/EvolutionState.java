// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec;

import ec.util.MersenneTwisterFast;
import ec.util.ParameterDatabase;

/**
 * The state of one evolutionary run: its parameters, random generators (one per thread), problem,
 * population, output and statistics.
 */
public class EvolutionState {
	public ParameterDatabase parameters;
	public MersenneTwisterFast[] random;
	public Output output;
	public Evaluator evaluator;
	public Population population;
	public Statistics statistics;
}
