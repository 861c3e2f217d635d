package ec.app.semanticGP.func.classification;

import ec.gp.GPNode;
import ec.gp.semantic.ByteSemantics;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.SimpleNodeBase;

import library.semantics.BitSet;

/**
 * if (condition) then else: on each fitness case the label of the second child where the first
 * is true, of the third where it is false.
 */
@SuppressWarnings("serial")
public final class If extends SimpleNodeBase<Byte>
{
	public If() {
		this.children = new GPNode[3];
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		final BitSet condition = (BitSet) arguments[0].getValue();
		final byte[] then = (byte[]) arguments[1].getValue();
		final byte[] otherwise = (byte[]) arguments[2].getValue();
		final byte[] semantics = new byte[then.length];
		for (int i = 0; i < semantics.length; i++)
			semantics[i] = condition.get(i) ? then[i] : otherwise[i];
		return new ByteSemantics(semantics);
	}

	@Override
	public String toString() {
		return "if";
	}
}
