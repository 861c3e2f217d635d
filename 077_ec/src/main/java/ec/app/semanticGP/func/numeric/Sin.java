/*
 * Applies sine to each element of the child's semantics. It also inverts sine by returning two
 * candidate inputs for a wanted output.
 */
package ec.app.semanticGP.func.numeric;

import ec.gp.semantic.DoubleSemantics;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.UnaryNode;

public final class Sin extends UnaryNode<Double>
{
	private static final String SIN = "sin";

	@Override
	public String toString() {
		return SIN;
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		final double[] arg0 = (double[]) arguments[0].getValue();
		double[] semantics = new double[arg0.length];
		for (int i = 0; i < semantics.length; ++i)
			semantics[i] = Math.sin(arg0[i]);
		return new DoubleSemantics(semantics);
	}
	
	@Override
	public Double[] invert(Double output, int missingArgIdx, Double... restOfArguments)
	{
		// Sine never leaves [-1, 1], so such an output has no input.
		if (output > 1 || output < -1)
			return Inversions.INCONSISTENT;
		// asin lies in [-π/2, π/2]. Example: output 0 gives asin 0, so the candidates are -2π and
		// 0.
		final double asin = Math.asin(output);
		// TODO: Negative?
		return new Double[] {
				asin - Math.PI - Math.PI,
				asin
		};
	}
}
