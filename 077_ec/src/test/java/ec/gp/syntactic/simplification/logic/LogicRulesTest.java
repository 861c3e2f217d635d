package ec.gp.syntactic.simplification.logic;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ec.app.semanticGP.func.logic.And;
import ec.app.semanticGP.func.logic.Constant;
import ec.app.semanticGP.func.logic.InputN;
import ec.app.semanticGP.func.logic.Inv;
import ec.app.semanticGP.func.logic.Or;
import ec.gp.GPNode;

import org.junit.jupiter.api.Test;

class LogicRulesTest {

	private static GPNode node(GPNode node, GPNode... children) {
		node.children = children;
		return node;
	}

	@Test
	void rulesRewriteContradictionsAndTautologies() {
		GPNode p = node(new Or(), InputN.get((byte) 0), InputN.get((byte) 1));
		GPNode samePCopy = node(new Or(), InputN.get((byte) 0), InputN.get((byte) 1));
		GPNode contradiction = node(new And(), node(new Inv(), samePCopy), p);
		AndNotRule andNot = new AndNotRule();
		assertTrue(andNot.match(contradiction));
		assertSame(Constant.get(false), andNot.replace(contradiction));
		assertFalse(andNot.match(node(new And(), node(new Inv(), InputN.get((byte) 1)), InputN.get((byte) 0))));

		OrTrueRule orTrue = new OrTrueRule();
		GPNode tautology = node(new Or(), p, Constant.get(true));
		assertTrue(orTrue.match(tautology));
		assertSame(Constant.get(true), orTrue.replace(tautology));
		assertFalse(orTrue.match(node(new Or(), p, Constant.get(false))));
	}
}
