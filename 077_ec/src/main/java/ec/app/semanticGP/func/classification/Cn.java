/*
 * Builds leaf nodes that output one fixed byte label on every fitness case. get interns one node
 * per value in a 256-slot cache, and nodeEquals matches any IConstant whose constant equals this
 * Byte, so nodes of another class holding an equal Byte also match.
 */
package ec.app.semanticGP.func.classification;

import ec.app.semanticGP.func.IConstant;
import ec.gp.GPNode;
import ec.gp.semantic.ByteSemantics;
import ec.gp.semantic.ISemanticProblem;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.NullaryNode;

import java.util.Arrays;

/**
 * A class label constant; get hands out one shared node for each value.
 */
@SuppressWarnings("serial")
public final class Cn extends NullaryNode<Byte> implements IConstant<Byte>
{
	private final static Cn[] CACHE = new Cn[256];
	private final byte value;

	private Cn(byte value) {
		this.value = value;
	}

	public static Cn get(byte value) {
		// value + 128 maps -128..127 onto 0..255; for example value 3 lands in slot 131.
		final int idx = value + 128;
		if (CACHE[idx] == null)
			CACHE[idx] = new Cn(value);
		return CACHE[idx];
	}

	@Override
	public Byte getConstant() {
		return value;
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		// Only the number of fitness cases is needed, so the problem is cast with a wildcard.
		final byte[] semantics = new byte[((ISemanticProblem<?>) state.evaluator.p_problem).getFitnessCases().size()];
		Arrays.fill(semantics, value);
		return new ByteSemantics(semantics);
	}

	@Override
	public int nodeHashCode() {
		// Hashes the boxed value alone, which keeps the hash consistent with nodeEquals, since
		// nodeEquals ignores the node's class.
		return getConstant().hashCode();
	}

	@Override
	public boolean nodeEquals(GPNode node) {
		return node instanceof IConstant<?> && getConstant().equals(((IConstant<?>) node).getConstant());
	}

	@Override
	public String toString() {
		return "C" + value;
	}
}
