/*
 * Folds an operator node whose operands are all IConstant nodes into a single Constant; match
 * checks the children, and replace takes the value already recorded in the node's semantics
 * instead of evaluating the operator again.
 */
package ec.gp.syntactic.simplification.numeric;

import ec.EvolutionState;
import ec.app.semanticGP.func.IConstant;
import ec.app.semanticGP.func.numeric.Constant;
import ec.gp.GPNode;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

class ConstRule implements IRule {

    private EvolutionState state;

    @Override
    public void setup(EvolutionState state, Parameter base) {
        this.state = state;
    }

    @Override
    public boolean match(GPNode subtree) {

        for (int ch = 0; ch < subtree.children.length; ch++) {
            if (!(subtree.children[ch] instanceof IConstant)) {
                return false;
            }
        }
        // The loop passes vacuously for a leaf, so this check keeps terminals from matching.
        return subtree.children.length > 0;
    }

    @Override
    public GPNode replace(GPNode subtree) {

        assert match(subtree) : "Given subtree is not constant!";

        return new Constant((double) ((SimpleNodeBase) subtree).getSemantics().getValue(0));
    }
    
}
