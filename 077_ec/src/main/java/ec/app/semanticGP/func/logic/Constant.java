/*
 * Builds leaf nodes that output one truth value on every fitness case. get hands out the shared
 * TRUE and FALSE instances. nodeEquals compares the value against any IConstant, so a subclass
 * instance such as False matches the shared node holding the same value.
 */
package ec.app.semanticGP.func.logic;

import ec.app.semanticGP.func.IConstant;
import ec.gp.GPNode;
import ec.gp.semantic.BooleanSemantics;
import ec.gp.semantic.ISemanticProblem;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.NullaryNode;

import library.semantics.BitSet;

/**
 * The constant true or false; get hands out one shared node for each.
 */
@SuppressWarnings("serial")
public class Constant extends NullaryNode<Boolean> implements IConstant<Boolean>
{
	private static final Constant TRUE = new Constant(true);
	private static final Constant FALSE = new Constant(false);

	private final boolean value;

	/**
	 * Protected so subclasses such as False can fix the value; their instances are separate
	 * objects from the shared pair.
	 */
	protected Constant(boolean value) {
		this.value = value;
	}

	public static Constant get(boolean value) {
		return value ? TRUE : FALSE;
	}

	@Override
	public Boolean getConstant() {
		return value;
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		// The vector has one bit per fitness case of the current problem; with zero cases the loop
		// never runs.
		final int cases = ((ISemanticProblem<?>) state.evaluator.p_problem).getFitnessCases().size();
		final BitSet semantics = new BitSet(cases);
		for (int i = 0; i < cases; i++)
			semantics.set(i, value);
		return new BooleanSemantics(semantics);
	}

	@Override
	public String toString() {
		return value ? "1" : "0";
	}

	@Override
	public int nodeHashCode() {
		// Hashes by value only, matching nodeEquals, which ignores the node's class.
		return getConstant().hashCode();
	}

	@Override
	public boolean nodeEquals(GPNode node) {
		return node instanceof IConstant<?> && getConstant().equals(((IConstant<?>) node).getConstant());
	}
}
