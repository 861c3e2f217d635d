/*
 * Negates a Boolean vector case by case. Inversion works the same way, because the one argument
 * that gives a wanted output is that output negated.
 */
package ec.app.semanticGP.func.logic;

import ec.gp.semantic.BooleanSemantics;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.UnaryNode;

import library.semantics.BitSet;

@SuppressWarnings("serial")
public final class Inv extends UnaryNode<Boolean>
{
	private static final String NOT = "not";

	@Override
	public String toString() {
		return NOT;
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		final BitSet a = (BitSet) arguments[0].getValue();
		final BitSet semantics = new BitSet(a.length());
		for (int i = 0; i < a.length(); i++)
			semantics.set(i, !a.get(i));
		return new BooleanSemantics(semantics);
	}

	@Override
	public Boolean[] invert(Boolean output, int missingArgIdx, Boolean ... restOfArguments)
	{
		// With a single argument, neither missingArgIdx nor restOfArguments is read; for example
		// output true gives {false}.
		return new Boolean[] { !output };
	}
}
