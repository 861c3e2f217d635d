/*
 * Rewrites p * p, where both factors are structurally equal trees, into Pow(p, 2).
 */
package ec.gp.syntactic.simplification.numeric;

import ec.EvolutionState;
import ec.app.semanticGP.func.numeric.Constant;
import ec.app.semanticGP.func.numeric.Mul;
import ec.app.semanticGP.func.numeric.Pow;
import ec.gp.GPNode;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

/**
 * This rule simplifies a code such that p1 * p1 becomes p^2
 */

class MulSameRule implements IRule {

    private EvolutionState state;

    @Override
    public void setup(EvolutionState state, Parameter base) {
        this.state = state;
    }

    @Override
    public boolean match(GPNode subtree) {

        if (!(subtree instanceof Mul)) {
            return false;
        }

        // Whole subtrees are compared, so (x + 1) * (x + 1) matches while x * y does not.
        return subtree.children[0].rootedTreeEquals(subtree.children[1]);

    }

    @Override
    public GPNode replace(GPNode subtree) {

        assert match(subtree) : "The given tree is not a form of (p * p)";

        Constant constant = Constant.TWO;

        Pow pow = new Pow();
        // The left factor node becomes the base as is, with the static Constant.TWO as exponent;
        // e.g. x * x gives Pow(x, TWO).
        pow.children = new GPNode[]{ subtree.children[0], constant };

        return pow;
        
    }
    
}
