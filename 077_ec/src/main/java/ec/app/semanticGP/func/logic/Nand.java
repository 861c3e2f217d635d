package ec.app.semanticGP.func.logic;

import ec.gp.semantic.BooleanSemantics;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.BinaryNode;

import library.semantics.BitSet;

@SuppressWarnings("serial")
public final class Nand extends BinaryNode<Boolean>
{
	private static final String NAME = "nand";

	@Override
	public String toString() {
		return NAME;
	}

	@Override
	public boolean isSymmetric() {
		return true;
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		final BitSet a = (BitSet) arguments[0].getValue();
		final BitSet b = (BitSet) arguments[1].getValue();
		final BitSet semantics = new BitSet(a.length());
		for (int i = 0; i < a.length(); i++)
			semantics.set(i, !(a.get(i) && b.get(i)));
		return new BooleanSemantics(semantics);
	}

	/**
	 * With the other argument true the missing one is the negated output; with it false only true is reachable, whatever the missing one.
	 */
	@Override
	public Boolean[] invert(Boolean output, int missingArgIdx, Boolean ... restOfArguments)
	{
		final boolean other = restOfArguments[0];
		if (other)
			return new Boolean[] { !output };
		return output ? Inversions.DONT_CARE : Inversions.INCONSISTENT;
	}
}
