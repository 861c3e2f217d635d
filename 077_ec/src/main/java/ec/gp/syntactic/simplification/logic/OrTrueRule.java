/*
 * Simplification rule that replaces an Or node holding a true constant child with the constant
 * true, dropping the other operand.
 */
package ec.gp.syntactic.simplification.logic;

import ec.EvolutionState;
import ec.app.semanticGP.func.IConstant;
import ec.app.semanticGP.func.logic.Constant;
import ec.app.semanticGP.func.logic.Or;
import ec.gp.GPNode;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

class OrTrueRule implements IRule {
	private EvolutionState state;

	@Override
	public void setup(final EvolutionState state, final Parameter base) {
		this.state = state;
	}

	/**
	 * p or 1 => true
	 * 1 or p => true
	 */
	@Override
	public boolean match(final GPNode subtree) {
		if (!(subtree instanceof Or))
			return false;
		// Each of the two children is checked for a Boolean true constant; other IConstant values
		// fail the cast, and a node with fewer than two children throws on the index.
		return ((subtree.children[0] instanceof IConstant) && ((Boolean) ((IConstant) (subtree.children[0])).getConstant())) ||
				((subtree.children[1] instanceof IConstant) && ((Boolean) ((IConstant) (subtree.children[1])).getConstant()));
	}

	@Override
	public GPNode replace(final GPNode subtree) {
		assert (this.match(subtree)) : "The given tree is not a form of (p or 1) or (1 or p)";
		return Constant.get(true);
	}
}
