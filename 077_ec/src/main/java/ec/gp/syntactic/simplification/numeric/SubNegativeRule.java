/*
 * Rewrites p - c, where c is an IConstant with a negative value, into p + (-c), reusing the p node
 * and building a new Sum and Constant.
 */
package ec.gp.syntactic.simplification.numeric;

import ec.EvolutionState;
import ec.app.semanticGP.func.IConstant;
import ec.app.semanticGP.func.numeric.Constant;
import ec.app.semanticGP.func.numeric.Sub;
import ec.app.semanticGP.func.numeric.Sum;
import ec.gp.GPNode;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

/**
 * This rule simplifies a code such that p - -const becomes p + const.
 */

class SubNegativeRule implements IRule {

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

        // Only a strictly negative constant matches, so x - 0 and x - 3 are left as they are.
        return (subtree.children[1] instanceof IConstant) && ((double)((IConstant)subtree.children[1]).getConstant() < 0);

    }

    @Override
    public GPNode replace(GPNode subtree) {

        assert (match(subtree)) : "The given tree is not a form of p - -c";
        
        // Negating the value gives the new operand, e.g. x - -2.5 becomes x + 2.5.
        Constant c = new Constant(- (double)((IConstant) subtree.children[1]).getConstant());

        Sum sum = new Sum();
        sum.children = new GPNode[] { subtree.children[0], c };

        return sum;

    }
    
}
