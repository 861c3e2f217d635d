/*
 * Turns a subtraction of a sum that contains the subtracted term, a - (a + b) or a - (b + a), into
 * 0 - b. match compares the left operand with each summand by rootedTreeEquals. replace requires
 * match to have held, and it repeats the first comparison to tell which summand is b.
 */
package ec.gp.syntactic.simplification.numeric;

import ec.EvolutionState;
import ec.app.semanticGP.func.numeric.Constant;
import ec.app.semanticGP.func.numeric.Sub;
import ec.app.semanticGP.func.numeric.Sum;
import ec.gp.GPNode;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

/**
 * This rule simplifies a code such that,
 *  (a - (a + b)) becomes (0 - b)
 *  (a - (b + a)) becomes (0 - b)
 */

class SubSumRule implements IRule {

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

        // Only a Sum on the right qualifies, so (a + b) - a is not handled by this rule.
        if (!(subtree.children[1] instanceof Sum)) {
            return false;
        }

        return subtree.children[0].rootedTreeEquals(subtree.children[1].children[0]) || subtree.children[0].rootedTreeEquals(subtree.children[1].children[1]);
        
    }

    @Override
    public GPNode replace(GPNode subtree) {

        assert (match(subtree)) : "The given tree is not a form of (a - (a + b))";

        Constant constant = Constant.ZERO;

        Sub sub = new Sub();
        // If a equals both summands, this branch is taken, so x - (x + x) gives 0 - x.
        if ((subtree.children[0].rootedTreeEquals(subtree.children[1].children[0]))){
            sub.children = new GPNode[]{ constant, subtree.children[1].children[1] };
        } else {
            assert subtree.children[0].rootedTreeEquals(subtree.children[1].children[1]);
            // Here a matched the second summand, so (x - (y + x)) gives 0 - y, with y placed as
            // is.
            sub.children = new GPNode[]{ constant, subtree.children[1].children[0] };
        }
        
        return sub;
    
    }
    
}
