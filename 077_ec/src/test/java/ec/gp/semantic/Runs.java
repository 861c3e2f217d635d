/*
 * Builds test fixtures by hand. state wires a parameter database, one seeded random generator,
 * output, an evaluator holding a CasesProblem and extended statistics. population then fills
 * subpopulation 0 with the given programs, scored by their semantic distance to that problem's
 * target. state must run first, since population and every semantics computation read it.
 */
package ec.gp.semantic;

import ec.EvolutionState;
import ec.Evaluator;
import ec.Fitness;
import ec.Output;
import ec.Population;
import ec.Problem;
import ec.Subpopulation;
import ec.gp.GPIndividual;
import ec.gp.GPNode;
import ec.gp.GPTree;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.gp.semantic.statistics.ExtendedStatistics;
import ec.util.MersenneTwisterFast;
import ec.util.ParameterDatabase;

import java.util.List;

import library.semantics.TestCase;

/** Test support: an evolution state over given fitness cases, as the engine would set it up. */
public class Runs {

	/** The problem: its cases and their outputs as target. */
	public static class CasesProblem<T> extends Problem implements ISemanticProblem<T> {
		final List<TestCase<T>> cases;
		final ISemantics target;

		CasesProblem(List<TestCase<T>> cases, ISemantics target) {
			this.cases = cases;
			this.target = target;
		}

		@Override
		public List<TestCase<T>> getFitnessCases() {
			return cases;
		}

		@Override
		public ISemantics getTargetSemantics() {
			return target;
		}
	}

	/** Fitness: lower error is better. */
	public static class Error extends Fitness {
		final double error;

		Error(double error) {
			this.error = error;
		}

		@Override
		public boolean betterThan(Fitness other) {
			// The cast to Error means both fitnesses must be of this class.
			return error < ((Error) other).error;
		}
	}

	public static <T> EvolutionState state(List<TestCase<T>> cases, ISemantics target) {
		EvolutionState state = new EvolutionState();
		state.parameters = new ParameterDatabase();
		// A fixed seed makes every random draw, and so each test's outcome, repeat from run to
		// run.
		state.random = new MersenneTwisterFast[] { new MersenneTwisterFast(4357) };
		state.output = new Output();
		state.evaluator = new Evaluator();
		state.evaluator.p_problem = new CasesProblem<>(cases, target);
		state.statistics = new ExtendedStatistics();
		// Node setup is where SimpleNodeBase records the shared state; a new problem object also
		// makes every node drop its cached semantics on next use.
		new ec.app.semanticGP.func.numeric.Zero().setup(state, null);
		return state;
	}

	/** Puts a population of the given programs, fitness their distance to the target, into state. */
	public static void population(EvolutionState state, GPNode... programs) {
		state.population = new Population();
		state.population.subpops = new Subpopulation[] { new Subpopulation() };
		GPIndividual[] inds = new GPIndividual[programs.length];
		ISemantics target = ((ISemanticProblem<?>) state.evaluator.p_problem).getTargetSemantics();
		for (int i = 0; i < inds.length; i++) {
			inds[i] = new GPIndividual();
			inds[i].trees = new GPTree[] { new GPTree() };
			inds[i].trees[0].child = programs[i];
			// Computes semantics under the state's current problem, so the programs must already
			// be valid for its cases.
			inds[i].fitness = new Error(((SimpleNodeBase<?>) programs[i]).getSemantics().distanceTo(target));
		}
		state.population.subpops[0].individuals = inds;
	}

	public static double[] values(GPNode program) {
		// Only for real-valued semantics, whose value is a double array.
		return (double[]) ((SimpleNodeBase<?>) program).getSemantics().getValue();
	}
}
