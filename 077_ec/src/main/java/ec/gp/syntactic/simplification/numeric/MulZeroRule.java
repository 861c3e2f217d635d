/*
 * Collapses a multiplication to the constant 0 when either operand is an IConstant whose value is
 * 0, discarding the other operand.
 */
package ec.gp.syntactic.simplification.numeric;

import ec.EvolutionState;
import ec.app.semanticGP.func.IConstant;
import ec.app.semanticGP.func.numeric.Constant;
import ec.app.semanticGP.func.numeric.Mul;
import ec.gp.GPNode;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

/**
 * This rule simplifies a multiplication such that when it has a 0 constant
 * operand it is replaced by the constant 0.
 */

class MulZeroRule implements IRule {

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

        Mul m = (Mul) subtree;

        // The constant is cast to double before comparing, and -0.0 == 0 holds in Java, so a
        // negative zero also matches; only the first two children are examined.
        return (m.children[0] instanceof IConstant && (double) ((IConstant) m.children[0]).getConstant() == 0)
                || (m.children[1] instanceof IConstant && (double) ((IConstant) m.children[1]).getConstant() == 0);
        
    }

    @Override
    public GPNode replace(GPNode subtree) {

        assert match(subtree) : "The rule does not match the given subtree.";
        // The other factor is dropped unevaluated, e.g. 0 * (x / y) gives 0.
        return Constant.ZERO;
        
    }
    
}
