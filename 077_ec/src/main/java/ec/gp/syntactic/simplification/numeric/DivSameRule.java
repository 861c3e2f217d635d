/*
 * Rewrites a division whose two operands are structurally equal trees, as judged by
 * rootedTreeEquals, into the constant 1; replace builds a new Constant on each call.
 */
package ec.gp.syntactic.simplification.numeric;

import ec.EvolutionState;
import ec.app.semanticGP.func.numeric.Constant;
import ec.app.semanticGP.func.numeric.Div;
import ec.gp.GPNode;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

/**
 * This rule simplifies a code such that p1/p1 becomes 1.
 */

class DivSameRule implements IRule {

    private EvolutionState state;

    @Override
    public void setup(EvolutionState state, Parameter base) {
        this.state = state;
    }

    @Override
    public boolean match(GPNode subtree) {

        if (!(subtree instanceof Div)) {
            return false;
        }

        if (!subtree.children[0].rootedTreeEquals(subtree.children[1])) {
            return false;
        }

        return true;
    }

    @Override
    public GPNode replace(GPNode subtree) {

        assert (match(subtree)) : "The given tree is not p1/p1";

        // The operands are not inspected, so x/x gives 1 whatever value x takes.
        Constant constant = new Constant(1.0);

        return constant; // return 1

    }
    
}
