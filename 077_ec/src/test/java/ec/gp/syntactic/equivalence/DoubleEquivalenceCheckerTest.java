package ec.gp.syntactic.equivalence;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ec.app.semanticGP.func.numeric.Two;
import ec.app.semanticGP.func.numeric.Mul;
import ec.app.semanticGP.func.numeric.Sum;
import ec.app.semanticGP.func.numeric.Xn;
import ec.gp.GPNode;
import ec.gp.semantic.func.SimpleNodeBase;

import org.junit.jupiter.api.Test;

class DoubleEquivalenceCheckerTest {

	private static SimpleNodeBase<?> node(SimpleNodeBase<?> node, GPNode... children) {
		node.children = children;
		return node;
	}

	@Test
	void programsThatSimplifyAlikeAreEquivalent() {
		DoubleEquivalenceChecker checker = new DoubleEquivalenceChecker();
		assertTrue(checker.areEquivalent(node(new Sum(), Xn.get((byte) 0), Xn.get((byte) 0)),
				node(new Mul(), new Two(), Xn.get((byte) 0))));
		assertFalse(checker.areEquivalent("X0 + 1", "X0 * 1"));
	}
}
