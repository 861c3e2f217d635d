/*
 * Builds numeric offspring trees from parents and random trees. Crossover squashes the random tree
 * with a logistic form and hands it to a Combiner node together with the parents. The differencing
 * variant moves the parent by a small random multiple of the difference between two random trees.
 */
package ec.gp.semantic.geometry;

import ec.EvolutionState;
import ec.app.semanticGP.func.numeric.Combiner;
import ec.app.semanticGP.func.numeric.Constant;
import ec.app.semanticGP.func.numeric.Div;
import ec.app.semanticGP.func.numeric.Exp;
import ec.app.semanticGP.func.numeric.Mul;
import ec.app.semanticGP.func.numeric.Sub;
import ec.app.semanticGP.func.numeric.Sum;
import ec.gp.GPNode;
import ec.gp.semantic.func.SimpleNodeBase;

public class DoubleGeometryProvider implements IGeometryProvider {
	@Override public GPNode combine( EvolutionState state, GPNode parent1, GPNode parent2, GPNode randomTree) 
	{
		// Squash the random tree into the range (0, 1)
		randomTree = transformTree(state, randomTree);
		return new Combiner(state, (SimpleNodeBase)parent1, 
							(SimpleNodeBase)parent2, (SimpleNodeBase)randomTree);
	}

	@Override public GPNode combine(EvolutionState state, GPNode[] parents,
									GPNode[] randomTrees) {
		// The array casts need arrays whose runtime type is SimpleNodeBase[] or narrower; a plain
		// GPNode[] array throws ClassCastException here.
		return new Combiner(state, (SimpleNodeBase[])parents, (SimpleNodeBase[])randomTrees);
	}

	@Override
	public GPNode differencingCombine(EvolutionState state, 
									  GPNode parent, 
									  GPNode random1, 
									  GPNode random2) {
		GPNode combineNode = new Sub();
		combineNode.children = new GPNode[] {random1, random2};
		
		// The factor is uniform in [0, 0.02) from thread 0's generator; with 0.01, random1 = 5 and
		// random2 = 3, the result is parent + 0.02.
		Constant hypermutationRate = new Constant(state.random[0].nextDouble() * 0.02);
		GPNode mulNode = new Mul();
		mulNode.children = new GPNode[] { hypermutationRate, combineNode};
		
		GPNode sumNode = new Sum();
		sumNode.children = new GPNode[] {parent, mulNode};
		
		return sumNode;
	}
	
	private GPNode transformTree(EvolutionState state, GPNode randomTree) {
		// 1 / (1 + Exp(r))
		Exp exp = new Exp();
		exp.children = new GPNode[] { randomTree};
		
		// The same ONE constant serves as a child of both the Sum and the Div. The result
		// 1/(1+e^r) maps r = 0 to 0.5 and falls toward 0 as r grows.
		Constant one = Constant.ONE;
		
		Sum sum = new Sum();
		sum.children = new GPNode[] {one, exp};
		
		Div div = new Div();
		div.children = new GPNode[] {one, sum};	
		
		return div;
	}
	
	@SuppressWarnings("unused")
	private GPNode transformTree_old(EvolutionState state, GPNode randomTree) {
		// Scale to 0..1 by: (x + -min)*(1/(max-min))
		double[] semantics = (double[])((SimpleNodeBase)randomTree).getSemantics().getValue();
		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;
		for (int i = 0; i < semantics.length; i++) {
			if (Double.isInfinite(semantics[i]) || Double.isNaN(semantics[i]))
				continue;

			if (semantics[i] < min)
				min = semantics[i];
			if (semantics[i] > max)
				max = semantics[i];
		}

		GPNode output = randomTree;
		// All NaN or Inf values -> keep the tree as is
		if (max < min)
			return output;
		if (0 <= min && max <= 1)
			return output; // No need to transform, it's already in range

		if (Math.abs(min) > 1e-300) { // Translate
			Constant b = new Constant(-min);
			Sum sum = new Sum();
			sum.children = new GPNode[] { output, b }; 
			output = sum;
		}
		if (min < max - 1e-300) { // Scale
			Constant a = new Constant(1/(max - min));
			Mul mul = new Mul();		
			mul.children = new GPNode[] { a, output }; 
			output = mul;
		}
		return output;
	}
}
