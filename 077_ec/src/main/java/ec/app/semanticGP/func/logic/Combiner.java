package ec.app.semanticGP.func.logic;

import ec.EvolutionState;
import ec.app.semanticGP.func.CombinerBase;
import ec.gp.semantic.BooleanSemantics;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.evaluation.EvaluationMode;
import ec.gp.semantic.func.SimpleNodeBase;

import library.semantics.BitSet;

/**
 * Boolean geometric crossover: on each fitness case the random trees' bits, read as a number
 * (tree b giving bit b), pick the parent, modulo the number of parents. With two parents and one
 * random tree r: (p1 and r) or (p0 and not r).
 */
@SuppressWarnings("serial")
public class Combiner extends CombinerBase<Boolean> {

	public Combiner(final EvolutionState state, final SimpleNodeBase<Boolean> parent1,
			final SimpleNodeBase<Boolean> parent2, SimpleNodeBase<Boolean> randomTree) {
		super(state, parent1, parent2, randomTree);
	}

	public Combiner(final EvolutionState state, SimpleNodeBase<Boolean>[] parents,
			SimpleNodeBase<Boolean>[] randomTrees) {
		super(state, parents, randomTrees);
	}

	@Override
	public ISemantics getSemantics() {
		EvaluationMode mode = getEvaluationMode();
		ISemantics semantics = this.semantics.get(mode);
		if (semantics == null) {
			BitSet[] parents = new BitSet[firstRandomTree];
			BitSet[] randoms = new BitSet[children.length - firstRandomTree];
			for (int i = 0; i < parents.length; i++)
				parents[i] = (BitSet) ((SimpleNodeBase<?>) children[i]).getSemantics().getValue();
			for (int i = 0; i < randoms.length; i++)
				randoms[i] = (BitSet) ((SimpleNodeBase<?>) children[firstRandomTree + i]).getSemantics().getValue();

			final BitSet mySem = new BitSet(parents[0].length());
			for (int i = 0; i < mySem.length(); i++) {
				int mask = 0;
				for (int b = 0; b < randoms.length; b++)
					if (randoms[b].get(i))
						mask |= 1 << b;
				mySem.set(i, parents[mask % parents.length].get(i));
			}
			semantics = new BooleanSemantics(mySem);
			this.semantics.put(mode, semantics);
		}
		return semantics;
	}
}
