/*
 * Implements protected division as a non-symmetric binary node over per-fitness-case double
 * vectors. It also provides the inverse used to find what one argument must be for a wanted
 * output, and both methods guard divisors that are zero or infinite.
 */
package ec.app.semanticGP.func.numeric;

import ec.gp.semantic.DoubleSemantics;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.BinaryNode;

public final class Div extends BinaryNode<Double>
{
	private static final String DIV = "/";

	@Override
	public String toString() {
		return DIV;
	}

	@Override
	public boolean isSymmetric() {
		return false;
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		final double[] arg0 = (double[]) arguments[0].getValue();
		final double[] arg1 = (double[]) arguments[1].getValue();
		double[] semantics = new double[arg0.length];
		for (int i = 0; i < semantics.length; ++i) {
			// Elements whose divisor is zero, infinite or NaN are skipped and keep the new array's
			// default of 0.
			if (arg1[i] != 0 && !Double.isInfinite(arg1[i]) && !Double.isNaN(arg1[i]))
				semantics[i] = arg0[i] / arg1[i];
		}
		return new DoubleSemantics(semantics);
	}

	@Override
	public Double[] invert(Double output, int missingArgIdx, Double ... restOfArguments)
	{
		switch(missingArgIdx)
		{
		case 0:
			// Missing dividend: output 3 with divisor 2 gives 6.
			if (restOfArguments[0] != 0 && !Double.isInfinite(restOfArguments[0]))
				return new Double[] { output * restOfArguments[0] };
			// With a zero or infinite divisor only output 0 is reachable, and then any dividend fits.
			if (output == 0)
				return Inversions.DONT_CARE;
			return Inversions.INCONSISTENT;
		default:
			// Missing divisor: dividend 6 with output 3 gives 2.
			if (restOfArguments[0] != 0)
				return new Double[] { restOfArguments[0] / output };
			if (output == 0)
				return Inversions.DONT_CARE;
			return Inversions.INCONSISTENT;
		}
	}
}
