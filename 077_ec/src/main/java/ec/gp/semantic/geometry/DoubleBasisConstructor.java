/*
 * Node builder that ignores the requested type and size and hands out one Gaussian-shaped basis
 * program per fitness case, taken from a queue. When the queue is empty, it rebuilds the whole set
 * from the problem's current fitness cases. So with n cases, calls 1 to n return cases 1 to n, and
 * call n+1 starts again.
 */
package ec.gp.semantic.geometry;

import ec.EvolutionState;
import ec.app.semanticGP.func.numeric.Constant;
import ec.app.semanticGP.func.numeric.Exp;
import ec.app.semanticGP.func.numeric.Mul;
import ec.app.semanticGP.func.numeric.Sub;
import ec.app.semanticGP.func.numeric.Sum;
import ec.app.semanticGP.func.numeric.Xn;
import ec.gp.GPFunctionSet;
import ec.gp.GPNode;
import ec.gp.GPNodeBuilder;
import ec.gp.GPNodeParent;
import ec.gp.GPType;
import ec.gp.semantic.ISemanticProblem;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.gp.semantic.utils.InstructionJoiner;
import ec.util.Parameter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import library.semantics.TestCase;

public class DoubleBasisConstructor extends GPNodeBuilder {
	private static final Parameter DEFAULT_BASE = new Parameter("LC");
	private Queue<SimpleNodeBase<?>> programs = new LinkedList<>(); 
	@Override public Parameter defaultBase() { return DEFAULT_BASE; }
	
	@Override
	public GPNode newRootedTree(EvolutionState state, GPType type, int thread,
			GPNodeParent parent, GPFunctionSet set, int argposition,
			int requestedSize) 
	{
		if (programs.size() > 0)
			return programs.poll();
		
		@SuppressWarnings("unchecked")
		ISemanticProblem<Double> problem = (ISemanticProblem<Double>)state.evaluator.p_problem;
		List<TestCase<Double>> fitnessCases = problem.getFitnessCases();

		// Each case gets a steeper factor than the last (-1, -2, -3 and so on), restarting at -1
		// on every rebuild; case two with arguments (1, 3) becomes exp(-2*((x0-1)^2+(x1-3)^2)),
		// which is 1 at that point.
		double negMult = -1;
		for (TestCase<Double> tc : fitnessCases) {
			Double[] arguments = tc.getArguments();
			List<SimpleNodeBase<?>> toJoin = new ArrayList<SimpleNodeBase<?>>();
			for (int i = 0; i < arguments.length; i++) {
				Sub sub = new Sub();
				sub.children = new GPNode[] { Xn.get((byte) i), new Constant(arguments[i])};
				
				Mul mul = new Mul();
				// The same Sub instance is used for both factors to square it.
				mul.children = new GPNode[] { sub, sub };
				toJoin.add(mul);
			}
			SimpleNodeBase<?> sum = InstructionJoiner.join(toJoin, Sum.class, 2);
			Mul neg = new Mul();
			neg.children = new GPNode[] {new Constant(negMult), sum};
			negMult -= 1;
			
			Exp exp = new Exp();
			exp.children = new GPNode[] { neg };
			
			programs.add(exp);
		}

		return programs.poll();
	}
}
