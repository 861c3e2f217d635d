/*
 * Simplification rule that rewrites a Nor node with a true constant child into false, since any Or
 * containing true is true.
 */
package ec.gp.syntactic.simplification.logic;

import ec.EvolutionState;
import ec.app.semanticGP.func.IConstant;
import ec.app.semanticGP.func.logic.Constant;
import ec.app.semanticGP.func.logic.Nor;
import ec.gp.GPNode;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

class NorTrueRule implements IRule {
	private EvolutionState state;

	@Override
	public void setup(final EvolutionState state, final Parameter base) {
		this.state = state;
	}

	/**
	 * p nor 1 => false
	 * 1 nor p => false
	 */
	@Override
	public boolean match(final GPNode subtree) {
		if (!(subtree instanceof Nor))
			return false;
		// Children 0 and 1 are tested in turn; a constant whose value is not a Boolean fails the
		// cast with ClassCastException.
		return ((subtree.children[0] instanceof IConstant) && ((Boolean) ((IConstant) (subtree.children[0])).getConstant())) ||
				((subtree.children[1] instanceof IConstant) && ((Boolean) ((IConstant) (subtree.children[1])).getConstant()));
	}

	@Override
	public GPNode replace(final GPNode subtree) {
		assert (this.match(subtree)) : "The given tree is not a form of (p nor 1) or (1 nor p)";
		return Constant.get(false);
	}
}
