/*
 * Compares two label vectors position by position and yields a bit set that is true where the
 * labels differ. Both children must give byte arrays, and the output length follows the first.
 */
package ec.app.semanticGP.func.classification;

import ec.gp.GPNode;
import ec.gp.semantic.BooleanSemantics;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.SimpleNodeBase;

import library.semantics.BitSet;

/**
 * True on the fitness cases where the two labels are different.
 */
@SuppressWarnings("serial")
public final class Neq extends SimpleNodeBase<Boolean>
{
	public Neq() {
		this.children = new GPNode[2];
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		final byte[] a = (byte[]) arguments[0].getValue();
		final byte[] b = (byte[]) arguments[1].getValue();
		final BitSet semantics = new BitSet(a.length);
		for (int i = 0; i < a.length; i++)
			semantics.set(i, a[i] != b[i]);
		return new BooleanSemantics(semantics);
	}

	@Override
	public String toString() {
		return "!=";
	}
}
