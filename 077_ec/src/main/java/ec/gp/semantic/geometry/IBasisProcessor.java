package ec.gp.semantic.geometry;

import Jama.Matrix;

import ec.EvolutionState;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.util.Parameter;

import java.util.List;

/**
 * Combines basis programs into one whose semantics is a target.
 */
public interface IBasisProcessor {
	void setup(EvolutionState state, Parameter base);

	SimpleNodeBase<?> makeLinearCombination(ISemantics target, List<SimpleNodeBase<?>> basis);

	/** The programs' semantics as the columns of a matrix. */
	Matrix getMatrix(List<SimpleNodeBase<?>> programs);

	/** Drops, in place, the programs whose semantics depend on the others'. */
	void extractBasis(List<SimpleNodeBase<?>> programs);

	boolean isInFeasibleRange(ISemantics semantics);
}
