/*
 * Replaces any power whose exponent is an IConstant equal to 0 with Constant.ONE.
 */
package ec.gp.syntactic.simplification.numeric;

import ec.EvolutionState;
import ec.app.semanticGP.func.IConstant;
import ec.app.semanticGP.func.numeric.Constant;
import ec.app.semanticGP.func.numeric.Pow;
import ec.gp.GPNode;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

/**
 * This rule simplifies a code such that p^0 becomes constant 1.
 */

class PowZeroRule implements IRule {

    private EvolutionState state;

    @Override
    public void setup(EvolutionState state, Parameter base) {
        this.state = state;
    }

    @Override
    public boolean match(GPNode subtree) {

        if (!(subtree instanceof Pow)) {
            return false;
        }

        // The base is never looked at, so 0 ^ 0 also becomes 1; a negative zero exponent matches
        // as well, since -0.0 == 0.
        return (subtree.children[1] instanceof IConstant) && (double) ((IConstant) subtree.children[1]).getConstant() == 0;
        
    }

    @Override
    public GPNode replace(GPNode subtree) {

        assert match(subtree) : "The given tree is not a form of p^0";
        return Constant.ONE;
        
    }
    
}
