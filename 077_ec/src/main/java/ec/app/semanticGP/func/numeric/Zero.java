/*
 * A terminal for the constant 0. Each call to execute builds a vector of 0.0 whose length is the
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

/**
 * TODO: Use one of the constants by default instead.
 */
@SuppressWarnings("serial")
public final class Zero extends NullaryNode<Double> implements
		IConstant<Double> {
	private static final String ZERO = "0";

	@Override
	public String toString() {
		return ZERO;
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		@SuppressWarnings("unchecked")
		final ISemanticProblem<Double> problem = (ISemanticProblem<Double>) state.evaluator.p_problem;
		final List<TestCase<Double>> cases = problem.getFitnessCases();
		// Sized by the current fitness-case count on every call, so it aligns with the other
		// nodes' vectors.
		final double[] semantics = new double[cases.size()];

		Arrays.fill(semantics, 0.0);
		return new DoubleSemantics(semantics);
	}

	@Override
	public int nodeHashCode() {
		// Hashes the boxed 0.0, matching the equality test below.
		return getConstant().hashCode();
	}

	@Override
	public boolean nodeEquals(GPNode node) {
		if (!(node instanceof IConstant<?>))
			return false;
		@SuppressWarnings("unchecked")
		final IConstant<Double> other = (IConstant<Double>) node;
		// Double.equals separates 0.0 from -0.0, so a constant holding -0.0 is not equal to Zero.
		return getConstant().equals(other.getConstant());
	}

	@Override
	public Double getConstant() {
		// The value behind hashing and equality. It must stay in step with the zeros filled in
		// execute.
		return 0.0;
	}
}
