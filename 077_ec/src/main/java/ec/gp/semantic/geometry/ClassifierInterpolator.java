/*
 * Builds a classifier program that reproduces a list of test cases. Each case becomes an If node:
 * its condition is an And-joined conjunction of argument-equals-constant tests, its then-branch is
 * the case's value, and its else-branch is -128. getProgram then merges these per-case programs
 * with ClassifierInstructionJoiner. Equality nodes are cached in the instance and reused across
 * cases and calls.
 */
package ec.gp.semantic.geometry;

import ec.EvolutionState;
import ec.app.semanticGP.func.classification.An;
import ec.app.semanticGP.func.classification.Cn;
import ec.app.semanticGP.func.classification.Eq;
import ec.app.semanticGP.func.classification.If;
import ec.app.semanticGP.func.logic.And;
import ec.gp.GPNode;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.gp.semantic.utils.ClassifierInstructionJoiner;
import ec.gp.semantic.utils.InstructionJoiner;

import java.util.ArrayList;
import java.util.List;

import library.semantics.TestCase;

public class ClassifierInterpolator implements IInterpolator<Byte> {
	/**
	 * One slot per pair of argument index and byte value, so at most 256 argument positions fit.
	 */
	private final SimpleNodeBase[] newTermCache =  new SimpleNodeBase[256 * 256];
	public List<SimpleNodeBase<?>> getBasePrograms(EvolutionState state,
			List<TestCase<Byte>> points) 
	{
		List<SimpleNodeBase<?>> programs = new ArrayList<>(points.size());
		for (TestCase<Byte> tc :  points) {
			Byte[] arguments = tc.getArguments();
			List<SimpleNodeBase<?>> toJoin = new ArrayList<SimpleNodeBase<?>>();
			for (int i = 0; i < arguments.length; i++) {
				// The argument index goes in the high byte and the value, read as unsigned, in the
				// low byte; for example, index 2 with value -1 gives 2<<8 | 0xFF = 767.
				int key = (i << 8 | (arguments[i] & 0xFF));
				assert key < newTermCache.length;
				if (newTermCache[key] == null) {
					SimpleNodeBase<?> newTerm = new Eq();
					newTerm.children = new GPNode[] { An.get((byte) i), Cn.get(arguments[i]) };
					newTermCache[key] = newTerm;
				}
				toJoin.add(newTermCache[key]);
			}
			SimpleNodeBase<?> newTerm = InstructionJoiner.join(
										toJoin,
										And.class, 2);
			If ifNode = new If(); // the test case's value where all terms match, -128 otherwise
			ifNode.children = new GPNode[] {
				newTerm,
				Cn.get(tc.getValue()),
				Cn.get((byte)-128)
			};
			programs.add(ifNode);
		}
		return programs;
	}

	@Override public SimpleNodeBase<Byte> getProgram( EvolutionState state,
												   List<TestCase<Byte>> points)
	{
		
		List<SimpleNodeBase<?>> programs = getBasePrograms(state, points);
		SimpleNodeBase<?> program = ClassifierInstructionJoiner.join(programs);
		@SuppressWarnings("unchecked")
		SimpleNodeBase<Byte> cast = (SimpleNodeBase<Byte>)program;
		return cast;
	}
}
