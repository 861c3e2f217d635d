/*
 * Computes a numeric node's semantics as a blend of several parent trees, weighted by the
 * semantics of random trees. Children before firstRandomTree are treated as parents and the rest
 * as random trees. For each fitness case, every on/off pattern of the random trees picks one
 * parent. The weight of that pattern is the product of r or (1 - r) over the random trees. The
 * result is cached per evaluation mode, so later calls in the same mode return the stored vector.
 */
package ec.app.semanticGP.func.numeric;

import ec.EvolutionState;
import ec.app.semanticGP.func.CombinerBase;
import ec.gp.semantic.DoubleSemantics;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.evaluation.EvaluationMode;
import ec.gp.semantic.evaluation.IChangeableEvaluationMode;
import ec.gp.semantic.func.SimpleNodeBase;

public class Combiner extends CombinerBase<Double> {

	public Combiner(final EvolutionState state, final SimpleNodeBase<Double> parent1,
			final SimpleNodeBase<Double> parent2, SimpleNodeBase<Double> randomTree) {
		super(state, parent1, parent2, randomTree);
	}

	public Combiner(final EvolutionState state, SimpleNodeBase[] parents,
			SimpleNodeBase[] randomTrees) {
		super(state, parents, randomTrees);
	}

	@Override
	public ISemantics getSemantics() {
		// Falls back to the training set unless the problem can report a different evaluation
		// mode.
		EvaluationMode mode = EvaluationMode.TrainingSet;
		if (state.evaluator.p_problem instanceof IChangeableEvaluationMode)
			mode = ((IChangeableEvaluationMode) state.evaluator.p_problem)
					.getEvaluationMode();

		// Each mode has its own cache entry, so training and test semantics are never mixed.
		ISemantics semantics = this.semantics.get(mode);
		if (semantics == null) {
			double[][] parentSemantics = new double[firstRandomTree][];
			double[][] randomSemantics = new double[children.length
					- firstRandomTree][];
			// Evaluate underlying semantics
			for (int i = 0; i < firstRandomTree; i++)
				parentSemantics[i] = (double[]) ((SimpleNodeBase<Double>) children[i])
						.getSemantics().getValue();
			for (int i = firstRandomTree; i < children.length; i++)
				randomSemantics[i - firstRandomTree] = (double[]) ((SimpleNodeBase<Double>) children[i])
						.getSemantics().getValue();

			// Compose semantics
			final int maxMask = 1 << randomSemantics.length;
			// Java zero-fills the new array, which the += below relies on. It needs at least one
			// parent, and every vector must share that length.
			final double[] mySem = new double[parentSemantics[0].length];

			// With k random trees there are 2^k masks. Example with 2 parents and 1 random tree r:
			// mask 0 adds p0*(1-r) and mask 1 adds p1*r.
			for (int mask = 0; mask < maxMask; ++mask) {
				for (int i = 0; i < mySem.length; ++i) {
					double mult = 1;
					for (int b = 0; b < randomSemantics.length; ++b)
						mult *= (((mask >>> b) & 1) == 1) ? randomSemantics[b][i]
								: (1 - randomSemantics[b][i]);
					// mask % parents reuses parents cyclically when there are fewer parents than
					// masks.
					mySem[i] += parentSemantics[mask % parentSemantics.length][i]
							* mult;
				}
			}

			semantics = new DoubleSemantics(mySem);
			this.semantics.put(mode, semantics);
		}
		return semantics;
	}

}
