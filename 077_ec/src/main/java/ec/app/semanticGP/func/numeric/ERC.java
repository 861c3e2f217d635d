/*
 * Holds a random constant as a nullary node whose semantics repeat one value across every fitness
 * case. The constant is drawn on reset, rebuilt at the same value when the case count changes, and
 * compared with any other constant node for hashing and equality. Setup stores the evolution state
 * in a static field that the other methods read.
 */
package ec.app.semanticGP.func.numeric;

import ec.EvolutionState;
import ec.app.semanticGP.func.IConstant;
import ec.gp.GPNode;
import ec.gp.semantic.DoubleSemantics;
import ec.gp.semantic.ISemanticProblem;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.NullaryNode;
import ec.util.Parameter;

import java.util.Arrays;
import java.util.List;

import library.semantics.TestCase;

public final class ERC extends NullaryNode<Double> implements IConstant<Double>
{
	/**
	 * The constant fills every slot, sized to the fitness cases; it stays null until the first
	 * reset.
	 */
	private ISemantics semantics;

	@Override
	public void setup(EvolutionState state, Parameter base) {
		super.setup(state, base);
		ERC.state = state;
	}
	
	/**
	 * nextDouble() lies in [0, 1), so the constant lies in [-1, 1); for example, a draw of 0.75
	 * gives 0.5.
	 */
	@Override
	public void resetNode(EvolutionState state, int thread) {
		super.resetNode(state, thread);
		// TODO: Fix for better constants
		resetNode(ERC.state.random[thread].nextDouble() * 2 - 1);
	}

	protected void resetNode(double constant) {
		@SuppressWarnings("unchecked")
		ISemanticProblem<Double> problem = (ISemanticProblem<Double>) state.evaluator.p_problem;
		List<TestCase<Double>> cases = problem.getFitnessCases();
		double[] semantics = new double[cases.size()];

		Arrays.fill(semantics, constant);
		this.semantics = new DoubleSemantics(semantics);
	}

	@Override
	public String toString() {
		if (semantics != null)
			return semantics.getValue(0).toString();
		return "ERC";
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		@SuppressWarnings("unchecked")
		ISemanticProblem<Double> problem = (ISemanticProblem<Double>) state.evaluator.p_problem;
		List<TestCase<Double>> cases = problem.getFitnessCases();
		// A node that was never reset draws from thread 0's generator, while a length mismatch
		// keeps the old constant and only resizes the vector.
		if (semantics == null)
			this.resetNode(state, 0);
		else if (((double[]) semantics.getValue()).length != cases.size())
			resetNode((Double) semantics.getValue(0));
		return semantics;
	}

	@Override
	public int nodeHashCode() {
		return getConstant().hashCode();		
	}

	@Override
	public boolean nodeEquals(GPNode node) {
		if (!(node instanceof IConstant<?>))
			return false;
		@SuppressWarnings("unchecked")
		final IConstant<Double> other = (IConstant<Double>) node;
		return getConstant().equals(other.getConstant());
	}

	/**
	 * Reads slot 0, so semantics must already have been set by a reset or by execute.
	 */
	@Override
	public Double getConstant() {
		return (Double) semantics.getValue(0);
	}
}
