/*
 * Simplification rule that rewrites a Nand node having a false constant child into the constant
 * true, since not(p and false) is true.
 */
package ec.gp.syntactic.simplification.logic;

import ec.EvolutionState;
import ec.app.semanticGP.func.IConstant;
import ec.app.semanticGP.func.logic.Constant;
import ec.app.semanticGP.func.logic.Nand;
import ec.gp.GPNode;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

class NandFalseRule implements IRule {
	private EvolutionState state;

	@Override
	public void setup(final EvolutionState state, final Parameter base) {
		this.state = state;
	}

	/**
	 * p nand 0 => true
	 * 0 nand p => true
	 */
	@Override
	public boolean match(final GPNode subtree) {
		if (!(subtree instanceof Nand))
			return false;
		// Either child may hold the false constant; only children 0 and 1 are read, and a constant
		// whose value is not a Boolean fails the cast.
		return ((subtree.children[0] instanceof IConstant) && !((Boolean) ((IConstant) (subtree.children[0])).getConstant())) ||
				((subtree.children[1] instanceof IConstant) && !((Boolean) ((IConstant) (subtree.children[1])).getConstant()));
	}

	@Override
	public GPNode replace(final GPNode subtree) {
		assert (this.match(subtree)) : "The given tree is not a form of (p nand 0) or (0 nand p)";
		return Constant.get(true);
	}
}
