/*
 * Rewrites a product of three equal factors, either ((p * p) * p) or (p * (p * p)), into a single
 * Pow node p^3. match decides whether a subtree has that shape by comparing the factors with
 * rootedTreeEquals. replace expects match to have held, and it builds the Pow from the outer
 * factor that stands beside the nested Mul.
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
 * This rule simplifies a code such that ((p1 * p1) * p1) becomes p^3.
 */

class MulMulRule implements IRule {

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

        // When the left child is a Mul it alone is tested, so a left Mul that does not fit returns
        // false even if the right child would fit.
        if (subtree.children[0] instanceof Mul) {
            return subtree.children[0].children[0].rootedTreeEquals(subtree.children[0].children[1]) && subtree.children[0].children[0].rootedTreeEquals(subtree.children[1]);
        } else if (subtree.children[1] instanceof Mul) {
            return subtree.children[1].children[0].rootedTreeEquals(subtree.children[1].children[1]) && subtree.children[1].children[0].rootedTreeEquals(subtree.children[0]);
        }

        return false;

        // boolean rules
        // 1. subtree is Mul
        // 2. one of subtree's children is also Mul
        // 3. all p are same.

    }

    @Override
    public GPNode replace(GPNode subtree) {

        assert match(subtree) : "The given tree is not a form of ((p * p) * p) or (p * (p * p))";

        Constant constant = Constant.THREE;
        Pow pow = new Pow();

        if (subtree.children[0] instanceof Mul) {
            // The outer right factor is used as p, so ((x * x) * x) gives Pow(x, 3). The existing
            // node is placed in the Pow as is, not copied here.
            pow.children = new GPNode[]{ subtree.children[1], constant };
        } else if (subtree.children[1] instanceof Mul) {
            // For (x * (x * x)) the outer left factor x becomes the base, again giving Pow(x, 3).
            pow.children = new GPNode[]{ subtree.children[0], constant };
        } else {
            throw new UnsupportedOperationException("The given tree is not a forms of ((p * p) * p) or (p * (p * p))");
        }
        return pow;
        
    }
    
}
