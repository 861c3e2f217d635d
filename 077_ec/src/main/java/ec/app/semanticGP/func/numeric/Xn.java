/*
 * Represents input variable n of the fitness cases as a nullary node, reading that argument from
 * every case to build its semantics. Instances are shared through a static cache keyed by the byte
 * index. Equality and hashing depend only on that index.
 */
package ec.app.semanticGP.func.numeric;

import ec.EvolutionState;
import ec.gp.GPNode;
import ec.gp.semantic.DoubleSemantics;
import ec.gp.semantic.ISemanticProblem;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.NullaryNode;
import ec.util.Parameter;

import java.util.List;

import library.semantics.TestCase;

@SuppressWarnings("serial")
public class Xn extends NullaryNode<Double>
{
	private static final GPNode[] EMPTY_CHILDREN = new GPNode[0];
	/**
	 * There is one slot per byte value, 256 in all.
	 */
	private final static Xn[] CACHE = new Xn[-(-128) + 127 + 1];
	private final byte n;

	protected Xn(byte n)
	{
		this.n = n;
		// A nullary node gets an empty child array, and all instances share it.
		this.children = EMPTY_CHILDREN;
	}

	public static Xn get(byte n)
	{
		// Shifts the signed byte to a zero-based slot: -128 maps to 0, 0 maps to 128 and 127 maps
		// to 255.
		final int idx = n - -128;
		if (CACHE[idx] == null)
			CACHE[idx] = new Xn(n);
		return CACHE[idx];
	}

	@Override
	public void setup(EvolutionState state, Parameter base) {
		super.setup(state, base);
	}

	// TODO: Apply collection of case values at start of evaluation instead of every evaluation if necessary
	
	@Override
	public int nodeHashCode() {
		return Xn.class.hashCode() ^ n;
	}

	@Override
	public boolean nodeEquals(GPNode node) {
		if (!(node instanceof Xn))
			return false;
		Xn other = (Xn) node;
		return n == other.n;
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		@SuppressWarnings("unchecked")
		ISemanticProblem<Double> problem = (ISemanticProblem<Double>) state.evaluator.p_problem;
		List<TestCase<Double>> cases = problem.getFitnessCases();
		double[] semantics = new double[cases.size()];

		// Cases are read on every call, so the vector always follows the problem's current fitness
		// cases.
		for (int i = 0; i < cases.size(); i++)
			semantics[i] = cases.get(i).getArguments()[n];
		return new DoubleSemantics(semantics);
	}

	@Override
	public String toString() {
		return ("X" + n).intern();
	}
}
