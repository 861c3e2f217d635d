/*
 * Simplification rule that rewrites an And node having a false constant child into the constant
 * false.
 */
package ec.gp.syntactic.simplification.logic;

import ec.EvolutionState;
import ec.app.semanticGP.func.IConstant;
import ec.app.semanticGP.func.logic.And;
import ec.app.semanticGP.func.logic.Constant;
import ec.gp.GPNode;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

class AndFalseRule implements IRule {
	private EvolutionState state;

	@Override
	public void setup(final EvolutionState state, final Parameter base) {
		this.state = state;
	}

	/**
	 * p and 0 => 0
	 * 0 and p => 0
	 */
	@Override
	public boolean match(final GPNode subtree) {
		// Only the first two children are read, so the And node must have two; a constant whose
		// value is not a Boolean fails the cast.
		if (!(subtree instanceof And))
			return false;
		return ((subtree.children[0] instanceof IConstant) && !((Boolean) ((IConstant) (subtree.children[0])).getConstant())) ||
				((subtree.children[1] instanceof IConstant) && !((Boolean) ((IConstant) (subtree.children[1])).getConstant()));
	}

	@Override
	public GPNode replace(final GPNode subtree) {
		assert (this.match(subtree)) : "The given tree is not a form of (p and 0) or (0 and p)";
		// One false operand fixes the result, so the other subtree is discarded.
		return Constant.get(false);
	}
}
