/*
 * Simplification rule that rewrites a Nand of an operand and its Inv, in either order, to true,
 * since p and not p is always false.
 */
package ec.gp.syntactic.simplification.logic;

import ec.EvolutionState;
import ec.app.semanticGP.func.logic.Constant;
import ec.app.semanticGP.func.logic.Inv;
import ec.app.semanticGP.func.logic.Nand;
import ec.gp.GPNode;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

class NandNotRule implements IRule {
	private EvolutionState state;

	@Override
	public void setup(final EvolutionState state, final Parameter base) {
		this.state = state;
	}

	/**
	 * p nand not p => true
	 * not p nand p => true
	 */
	@Override
	public boolean match(final GPNode subtree) {
		if (!(subtree instanceof Nand))
			return false;
		// When the first child is an Inv, its answer stands and the reversed order is never tried;
		// operands are compared with rootedTreeEquals.
		if (subtree.children[0] instanceof Inv)
			return subtree.children[0].children[0].rootedTreeEquals(subtree.children[1]);
		if (subtree.children[1] instanceof Inv)
			return subtree.children[1].children[0].rootedTreeEquals(subtree.children[0]);
		return false;
	}

	@Override
	public GPNode replace(final GPNode subtree) {
		assert (this.match(subtree)) : "The given tree is not a form of (p nand not p) or (not p nand p)";
		return Constant.get(true);
	}
}
