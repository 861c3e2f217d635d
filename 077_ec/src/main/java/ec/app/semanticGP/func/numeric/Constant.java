/*
 * A nullary node holding a fixed double. execute fills a vector with that value, one entry per
 * fitness case of the current problem. It compares equal to any IConstant with the same value, so
 * shared instances such as ONE can stand in for other constant nodes.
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

public final class Constant extends NullaryNode<Double> implements
		IConstant<Double> {

	private static final GPNode[] EMPTY_CHILDREN = new GPNode[0];
	
	public static final Constant ZERO = new Constant(0);
	public static final Constant ONE = new Constant(1);
	public static final Constant TWO = new Constant(2);
	public static final Constant THREE = new Constant(3);
	public static final Constant FOUR = new Constant(4);

	private final double value;

	public Constant(double value) {
		// An empty child array marks the node as a leaf.
		this.children = EMPTY_CHILDREN;
		this.value = value;
	}
	
	@Override
	public Double getConstant() {
		return value;
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		@SuppressWarnings("unchecked")
		ISemanticProblem<Double> problem = (ISemanticProblem<Double>) state.evaluator.p_problem;
		List<TestCase<Double>> cases = problem.getFitnessCases();
		// Sized to the fitness-case count so it lines up element by element with other nodes'
		// semantics.
		double[] semantics = new double[cases.size()];

		Arrays.fill(semantics, value);
		return new DoubleSemantics(semantics);
	}

	@Override
	public String toString() {
		return "" + value;
	}

	@Override
	public int nodeHashCode() {
		// Uses Double.hashCode, which matches the Double.equals test in nodeEquals.
		return getConstant().hashCode();
	}

	@Override
	public boolean nodeEquals(GPNode node) {
		if (!(node instanceof IConstant<?>))
			return false;
		@SuppressWarnings("unchecked")
		final IConstant<Double> other = (IConstant<Double>) node;
		assert (getConstant() == other.getConstant() && nodeHashCode() == node
				.nodeHashCode())
				|| getConstant() != other.getConstant();
		// Double.equals treats NaN as equal to NaN, and treats 0.0 and -0.0 as different.
		return getConstant().equals(other.getConstant());
	}

}
