/*
 * Raises the first argument to the power of the second for each fitness case. It inverts this for
 * either missing argument, returning a marker when any value fits or when none does.
 */
package ec.app.semanticGP.func.numeric;

import ec.gp.semantic.DoubleSemantics;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.BinaryNode;

public class Pow extends BinaryNode<Double>
{
	private static final String POW = "^";

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		final double[] arg0 = (double[]) arguments[0].getValue();
		final double[] arg1 = (double[]) arguments[1].getValue();
		double[] semantics = new double[arg0.length];
		for (int i = 0; i < semantics.length; ++i)
			semantics[i] = Math.pow(arg0[i], arg1[i]);
		return new DoubleSemantics(semantics);
	}

	@Override
	public Double[] invert(Double output, int missingArgIdx, Double... restOfArguments)
	{
		switch(missingArgIdx)
		{
		case 0:
			// Any base raised to 0 gives 1, so only output 1 is reachable.
			if (restOfArguments[0] == 0) {
				if (output == 1)
					return Inversions.DONT_CARE;
				return Inversions.INCONSISTENT;
			}
			final double inv = Math.pow(output, 1.0 / restOfArguments[0]);
			// A negative output with a fractional root yields NaN, for example output -8 with
			// exponent 3.
			if (Double.isNaN(inv))
				return Inversions.INCONSISTENT;
			return new Double[] { inv };
		default:
			if (restOfArguments[0] == 0 && output == 0 ||
					restOfArguments[0] == 1 && output == 1)
				return Inversions.DONT_CARE;
			// Base 2 and output 8 give exponent log 8 / log 2 = 3.
			if (restOfArguments[0] > 0 && output > 0)
				return new Double[] { Math.log(output) / Math.log(restOfArguments[0]) };
			// For an integer-valued base only magnitudes are matched, so base -2 and output -8
			// give 3.
			if (output < 0 && Math.rint(restOfArguments[0]) == restOfArguments[0])
				return new Double[] { Math.log(-output) / Math.log(Math.abs(restOfArguments[0])) };
			return Inversions.INCONSISTENT;
		}
	}

	@Override
	public boolean isSymmetric() {
		return false;
	}

	@Override
	public String toString() {
		return POW;
	}

}
