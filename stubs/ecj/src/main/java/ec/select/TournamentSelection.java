// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec.select;

import ec.EvolutionState;
import ec.Individual;
import ec.SelectionMethod;
import ec.util.MersenneTwisterFast;
import ec.util.Parameter;

/**
 * Picks the best (or, with pick-worst, the worst) of size individuals drawn at random.
 */
public class TournamentSelection extends SelectionMethod {

	public static final String P_SIZE = "size";
	public static final String P_PICKWORST = "pick-worst";

	public int size;
	public boolean pickWorst;

	@Override
	public Parameter defaultBase() {
		return new Parameter("select.tournament");
	}

	@Override
	public void setup(EvolutionState state, Parameter base) {
		super.setup(state, base);
		size = state.parameters.getInt(base.push(P_SIZE), defaultBase().push(P_SIZE), 1);
		if (size < 1) {
			throw new IllegalArgumentException("Tournament size must be at least 1: " + base.push(P_SIZE));
		}
		pickWorst = state.parameters.getBoolean(base.push(P_PICKWORST), defaultBase().push(P_PICKWORST), false);
	}

	/**
	 * Ignores the generator and always returns the whole-number size; ECJ reads size as a real
	 * number and uses the generator to choose between the two sizes around a fractional one.
	 */
	public int getTournamentSizeToUse(MersenneTwisterFast random) {
		return size;
	}

	public int getRandomIndividual(int number, int subpopulation, EvolutionState state, int thread) {
		return state.random[thread].nextInt(state.population.subpops[subpopulation].individuals.length);
	}

	public boolean betterThan(Individual first, Individual second, int subpopulation, EvolutionState state, int thread) {
		return first.fitness.betterThan(second.fitness);
	}

	@Override
	public int produce(int subpopulation, EvolutionState state, int thread) {
		Individual[] oldinds = state.population.subpops[subpopulation].individuals;
		int best = getRandomIndividual(0, subpopulation, state, thread);
		int s = getTournamentSizeToUse(state.random[thread]);
		for (int x = 1; x < s; x++) {
			int j = getRandomIndividual(x, subpopulation, state, thread);
			if (pickWorst ? betterThan(oldinds[best], oldinds[j], subpopulation, state, thread)
					: betterThan(oldinds[j], oldinds[best], subpopulation, state, thread)) {
				best = j;
			}
		}
		return best;
	}
}
