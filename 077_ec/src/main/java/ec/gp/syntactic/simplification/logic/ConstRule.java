package ec.gp.syntactic.simplification.logic;

import ec.EvolutionState;
import ec.app.semanticGP.func.IConstant;
import ec.app.semanticGP.func.logic.Constant;
import ec.gp.GPNode;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

import library.semantics.BitSet;

/**
 * All children are constants. This node can be replaced with constant value.
 */
class ConstRule implements IRule {

	private EvolutionState state;

	@Override
	public void setup(final EvolutionState state, final Parameter base) {
		this.state = state;
	}

	@Override
	public boolean match(final GPNode subtree) {
		// A node with no children does not match; its value may differ across fitness cases.
		if (subtree.children.length == 0)
			return false;
		for (int ch = 0; ch < subtree.children.length; ch++)
			if (!(subtree.children[ch] instanceof IConstant))
				return false;
		return true;
	}

	@Override
	public GPNode replace(final GPNode subtree) {
		assert (this.match(subtree));
		// Takes bit 0 of the node's semantics as the value; with only constant children every bit
		// should be equal. Needs a SimpleNodeBase holding a BitSet.
		final BitSet semantics = (BitSet) ((SimpleNodeBase) subtree).getSemantics().getValue();
		return Constant.get(semantics.get(0));
	}
}
