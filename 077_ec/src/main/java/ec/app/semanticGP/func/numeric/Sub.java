/*
 * Subtracts the second real vector from the first, case by case. invert solves for either operand
 * from the output and the other operand, and isSymmetric is false because the order of arguments
 * changes the result.
 */
package ec.app.semanticGP.func.numeric;

import ec.gp.semantic.DoubleSemantics;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.BinaryNode;

public final class Sub extends BinaryNode<Double>
{
	private static final String SUB = "-";

	@Override
	public String toString() {
		return SUB;
	}

	@Override
	public boolean isSymmetric() {
		return false;
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		final double[] arg0 = (double[]) arguments[0].getValue();
		final double[] arg1 = (double[]) arguments[1].getValue();
		// The length follows the first argument, so the second must be at least as long.
		double[] semantics = new double[arg0.length];
		for (int i = 0; i < semantics.length; ++i)
			semantics[i] = arg0[i] - arg1[i];
		return new DoubleSemantics(semantics);
	}

	/**
	 * restOfArguments[0] holds the known operand; for example output 4 with a known subtrahend of
	 * 6 gives a minuend of 10.
	 */
	@Override
	public Double[] invert(Double output, int missingArgIdx, Double ... restOfArguments)
	{
		// Index 0 is the minuend: output + subtrahend. Otherwise the subtrahend: minuend - output.
		if (missingArgIdx == 0)
			return new Double[] { output + restOfArguments[0] };
		// For example a minuend of 10 and an output of 4 give a subtrahend of 6.
		return new Double[] { restOfArguments[0] - output };
	}
}
