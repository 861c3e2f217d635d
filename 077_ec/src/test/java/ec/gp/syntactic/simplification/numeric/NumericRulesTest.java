package ec.gp.syntactic.simplification.numeric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ec.app.semanticGP.func.numeric.Constant;
import ec.app.semanticGP.func.numeric.Mul;
import ec.app.semanticGP.func.numeric.Sub;
import ec.app.semanticGP.func.numeric.Xn;
import ec.gp.GPNode;
import ec.gp.semantic.DoubleSemantics;
import ec.gp.semantic.Runs;

import java.util.List;

import library.semantics.TestCase;

import org.junit.jupiter.api.Test;

class NumericRulesTest {

	private static GPNode node(GPNode node, GPNode... children) {
		node.children = children;
		return node;
	}

	@Test
	void rulesRewriteToSimplerEqualTrees() {
		Runs.state(List.of(new TestCase<>(new Double[] { 2.0 }, 0.0), new TestCase<>(new Double[] { 5.0 }, 0.0)),
				new DoubleSemantics(new double[] { 0, 0 }));
		GPNode x = Xn.get((byte) 0);

		GPNode subSub = node(new Sub(), node(new Sub(), x, new Constant(2)), new Constant(3));
		SubSubTwoConstRule subSubRule = new SubSubTwoConstRule();
		assertTrue(subSubRule.match(subSub));
		GPNode simpler = subSubRule.replace(subSub);
		assertEquals("(X0 - 5.0)", simpler.makeCTree(false, true, true));
		assertEquals(List.of(-3.0, 0.0), List.of(Runs.values(simpler)[0], Runs.values(simpler)[1]));

		GPNode cube = node(new Mul(), node(new Mul(), x, x), x);
		MulMulRule mulMul = new MulMulRule();
		assertTrue(mulMul.match(cube));
		assertEquals("(X0 ^ 3.0)", mulMul.replace(cube).makeCTree(false, true, true));
		assertFalse(mulMul.match(node(new Mul(), node(new Mul(), x, Constant.ONE), x)));

		GPNode constants = node(new Mul(), Constant.TWO, Constant.THREE);
		ConstRule constRule = new ConstRule();
		assertTrue(constRule.match(constants));
		assertEquals(6.0, ((Constant) constRule.replace(constants)).getConstant());
		assertFalse(constRule.match(x), "a terminal has no constant children to fold");
	}
}
