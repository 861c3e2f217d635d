package ec.gp.syntactic.simplification.numeric;

import ec.EvolutionState;
import ec.app.semanticGP.func.numeric.Constant;
import ec.app.semanticGP.func.numeric.Sub;
import ec.gp.GPNode;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

/**
 * This rule simplifies a code such that when the subtraction of two equal trees it changes the value to constant 0.
 */ 

class SubSameRule implements IRule {

    private EvolutionState state;

    @Override
    public void setup(EvolutionState state, Parameter base) {
        this.state = state;
    }

    @Override
    public boolean match(GPNode subtree) {
        
        if (!(subtree instanceof Sub)) {
            return false;
        }

        // Equality is structural; two differently shaped trees with equal values do not match.
        return subtree.children[0].rootedTreeEquals(subtree.children[1]);
        
    }

    @Override
    public GPNode replace(GPNode subtree) {
    
        assert match(subtree) : "The given subtree is not subtraction of two equal trees";
        // The shared Constant.ZERO is returned and the whole subtree is discarded.
        return Constant.ZERO;

    }
    
}
