/*
 * Builds leaf nodes whose semantics are input n of every Boolean fitness case of the current
 * problem. get interns one node per byte value in a 256-slot cache. The constructor is protected,
 * and nodeEquals accepts any InputN, subclass instances included, that has the same n.
 */
package ec.app.semanticGP.func.logic;

import ec.gp.GPNode;
import ec.gp.semantic.BooleanSemantics;
import ec.gp.semantic.ISemanticProblem;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.NullaryNode;

import java.util.List;

import library.semantics.BitSet;
import library.semantics.TestCase;

/**
 * Input n of the Boolean fitness cases; get hands out one shared node for each n.
 */
@SuppressWarnings("serial")
public class InputN extends NullaryNode<Boolean>
{
	private final static InputN[] CACHE = new InputN[256];
	private final byte n;

	protected InputN(byte n) {
		this.n = n;
	}

	public static InputN get(byte n) {
		// Maps signed bytes -128..127 onto slots 0..255; for example n = 0 lands in slot 128.
		final int idx = n + 128;
		if (CACHE[idx] == null)
			CACHE[idx] = new InputN(n);
		return CACHE[idx];
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		@SuppressWarnings("unchecked")
		final List<TestCase<Boolean>> cases = ((ISemanticProblem<Boolean>) state.evaluator.p_problem).getFitnessCases();
		final BitSet semantics = new BitSet(cases.size());
		for (int i = 0; i < cases.size(); i++)
			semantics.set(i, cases.get(i).getArguments()[n]);
		return new BooleanSemantics(semantics);
	}

	@Override
	public int nodeHashCode() {
		// XORs n into the base hash so different inputs tend to hash apart.
		return super.nodeHashCode() ^ n;
	}

	@Override
	public boolean nodeEquals(GPNode node) {
		return node instanceof InputN && n == ((InputN) node).n;
	}

	@Override
	public String toString() {
		return "D" + n;
	}
}
