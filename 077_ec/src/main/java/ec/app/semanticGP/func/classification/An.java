/*
 * Builds leaf nodes whose semantics are attribute n read from every fitness case of the current
 * problem. get interns one node per byte value in a 256-slot cache, so equal attributes share one
 * node, while nodeEquals and nodeHashCode still compare by n.
 */
package ec.app.semanticGP.func.classification;

import ec.gp.GPNode;
import ec.gp.semantic.ByteSemantics;
import ec.gp.semantic.ISemanticProblem;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.NullaryNode;

import java.util.List;

import library.semantics.TestCase;

/**
 * Attribute n of the classification fitness cases; get hands out one shared node for each n.
 */
@SuppressWarnings("serial")
public final class An extends NullaryNode<Byte>
{
	private final static An[] CACHE = new An[256];
	private final byte n;

	private An(byte n) {
		this.n = n;
	}

	public static An get(byte n) {
		// Shifts the signed range -128..127 onto slots 0..255; for example n = -1 goes to slot 127
		// and n = 5 to slot 133.
		final int idx = n + 128;
		if (CACHE[idx] == null)
			CACHE[idx] = new An(n);
		return CACHE[idx];
	}

	@Override
	protected ISemantics execute(ISemantics... arguments) {
		@SuppressWarnings("unchecked")
		final List<TestCase<Byte>> cases = ((ISemanticProblem<Byte>) state.evaluator.p_problem).getFitnessCases();
		final byte[] semantics = new byte[cases.size()];
		for (int i = 0; i < semantics.length; i++)
			semantics[i] = cases.get(i).getArguments()[n];
		return new ByteSemantics(semantics);
	}

	@Override
	public int nodeHashCode() {
		// XORs n into the base hash so different attributes tend to hash apart.
		return super.nodeHashCode() ^ n;
	}

	@Override
	public boolean nodeEquals(GPNode node) {
		return node instanceof An && n == ((An) node).n;
	}

	@Override
	public String toString() {
		return "A" + n;
	}
}
