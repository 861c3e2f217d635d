/*
 * Applies e^x to each element and inverts it with the natural logarithm.
 */
package ec.app.semanticGP.func.numeric;

import ec.gp.semantic.DoubleSemantics;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.UnaryNode;

public final class Exp extends UnaryNode<Double>
{
	private static final String EXP = "exp";

	@Override
	public String toString() {
		return EXP;
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		final double[] arg0 = (double[]) arguments[0].getValue();
		double[] semantics = new double[arg0.length];
		for (int i = 0; i < semantics.length; ++i)
			semantics[i] = Math.exp(arg0[i]);
		return new DoubleSemantics(semantics);
	}
	
	@Override
	public Double[] invert(Double output, int missingArgIdx, Double... restOfArguments)
	{
		// e^x is never negative, so a negative output has no inverse. Example: output e gives 1,
		// and output 0 gives Math.log(0), which is negative infinity.
		if (output < 0)
			return Inversions.INCONSISTENT;
		return new Double[] { Math.log(output) };
	}
}
