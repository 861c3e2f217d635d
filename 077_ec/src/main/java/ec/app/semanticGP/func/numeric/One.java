/*
 * A terminal for the constant 1. Each call to execute builds a vector of 1.0 whose length is the
 * current fitness-case count. Equality is by value against any IConstant node.
 */
package ec.app.semanticGP.func.numeric;

import ec.app.semanticGP.func.IConstant;
import ec.gp.GPNode;
import ec.gp.semantic.DoubleSemantics;
import ec.gp.semantic.ISemanticProblem;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.NullaryNode;

import java.util.Arrays;
import java.util.List;

import library.semantics.TestCase;

@SuppressWarnings("serial")
public final class One extends NullaryNode<Double> implements
		IConstant<Double> {

	private static final String ONE = "1";

	@Override
	public String toString() {
		return ONE;
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		@SuppressWarnings("unchecked")
		ISemanticProblem<Double> problem = (ISemanticProblem<Double>) state.evaluator.p_problem;
		List<TestCase<Double>> cases = problem.getFitnessCases();
		// Recomputed on every call, so it follows changes in the number of fitness cases.
		double[] semantics = new double[cases.size()];

		Arrays.fill(semantics, 1.0);
		return new DoubleSemantics(semantics);
	}

	@Override
	public int nodeHashCode() {
		// Hashes the boxed 1.0, consistent with the value-based nodeEquals.
		return getConstant().hashCode();
	}

	@Override
	public boolean nodeEquals(GPNode node) {
		if (!(node instanceof IConstant<?>))
			return false;
		@SuppressWarnings("unchecked")
		final IConstant<Double> other = (IConstant<Double>) node;
		// Matches any IConstant whose value is 1.0, such as Constant.ONE or new Constant(1).
		return getConstant().equals(other.getConstant());
	}

	@Override
	public Double getConstant() {
		return 1.0;
	}
}
