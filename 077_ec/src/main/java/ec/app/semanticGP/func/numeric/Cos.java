/*
 * Applies cosine to each element of the child's semantics. It also inverts cosine by returning two
 * candidate inputs for a wanted output.
 */
package ec.app.semanticGP.func.numeric;

import ec.gp.semantic.DoubleSemantics;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.UnaryNode;

public final class Cos extends UnaryNode<Double>
{
	private static final String COS = "cos";

	@Override
	public String toString() {
		return COS;
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		final double[] arg0 = (double[]) arguments[0].getValue();
		double[] semantics = new double[arg0.length];
		for (int i = 0; i < semantics.length; ++i)
			semantics[i] = Math.cos(arg0[i]);
		return new DoubleSemantics(semantics);
	}
	
	@Override
	public Double[] invert(Double output, int missingArgIdx, Double... restOfArguments)
	{
		// Cosine never leaves [-1, 1], so no input can give such an output.
		if (output > 1 || output < -1)
			return Inversions.INCONSISTENT;
		// acos lies in [0, π]. Example: output 1 gives acos 0, so the candidates are -2π and 0.
		final double acos = Math.acos(output);
		// TODO: Negative?
		return new Double[] {
				acos - Math.PI - Math.PI,
				acos
		};
	}
}
