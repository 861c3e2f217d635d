/*
 * Folds two constants separated by nested subtraction into one Sub or Sum with a single computed
 * constant. It handles the shapes (c1 - p) - c2, (p - c1) - c2, c1 - (c2 - p) and c1 - (p - c2).
 * match accepts a Sub whose one child is a Sub and whose other child is an IConstant, as long as
 * the nested Sub has a constant on either side. replace picks the case by the same child positions
 * and applies the sign rules of subtraction when combining the constants.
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
 * This rule simplifies a code such that,
 *  (p - const1) - const2 becomes p - const3
 *  vice versa.
 */

class SubSubTwoConstRule implements IRule {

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

        // If the left child is a Sub, only that case is tried; a right Sub is checked only when
        // the left child is not a Sub.
        if (subtree.children[0] instanceof Sub) {
            return (subtree.children[1] instanceof IConstant) && (subtree.children[0].children[0] instanceof IConstant || subtree.children[0].children[1] instanceof IConstant);
        } else if (subtree.children[1] instanceof Sub) {
            return (subtree.children[0] instanceof IConstant) && (subtree.children[1].children[0] instanceof IConstant || subtree.children[1].children[1] instanceof IConstant);
        }

        return false;
    }

    @Override
    public GPNode replace(GPNode subtree) {

        // The assert checks only that the root is a Sub, so the unchecked casts below rely on
        // match having returned true first. A shape that fits no branch ends in the exception at
        // the bottom.
        assert (subtree instanceof Sub) : "The given tree is not a form of (p - c1) - c2 or (c1 - p) - c2 or c1 - (c2 - p) or c1 - (p - c2)";

        if (subtree.children[0] instanceof Sub) {

            // When both inner children are constants, this first branch is taken.
            if (subtree.children[0].children[0] instanceof IConstant) {
                // (const1 - p) - const2

                double v1 = (double)((IConstant)subtree.children[0].children[0]).getConstant();
                double v2 = (double)((IConstant)subtree.children[1]).getConstant();

                // (c1 - p) - c2 equals (c1 - c2) - p, so (10 - x) - 3 gives 7 - x.
                Constant c = new Constant(v1 - v2);

                Sub sub = new Sub();
                sub.children = new GPNode[]{ c, subtree.children[0].children[1]};

                return sub;

            } else if (subtree.children[0].children[1] instanceof IConstant) {
                // (p - const1) - const2

                double v1 = (double)((IConstant)subtree.children[0].children[1]).getConstant();
                double v2 = (double)((IConstant)subtree.children[1]).getConstant();

                // Both constants are subtracted from p, so they add: (x - 2) - 3 gives x - 5.
                Constant c = new Constant(v1 + v2);

                Sub sub = new Sub();
                sub.children = new GPNode[]{ subtree.children[0].children[0], c };

                return sub;

            }

        } else if (subtree.children[1] instanceof Sub) {

            // As above, when both inner children are constants the left one decides the branch.
            if (subtree.children[1].children[0] instanceof IConstant) {
                // c1 - (c2 - p)

                double v1 = (double)((IConstant) subtree.children[0]).getConstant();
                double v2 = (double)((IConstant) subtree.children[1].children[0]).getConstant();

                Constant c = new Constant(v1 - v2);

                // Subtracting (c2 - p) makes p positive, hence a Sum: 10 - (4 - x) gives 6 + x.
                Sum sum = new Sum();
                sum.children = new GPNode[]{ c, subtree.children[1].children[1] };

                return sum;

            } else if (subtree.children[1].children[1] instanceof IConstant) {
                // c1 - (p - c2)

                double v1 = (double)((IConstant) subtree.children[0]).getConstant();
                double v2 = (double)((IConstant) subtree.children[1].children[1]).getConstant();

                // c1 - (p - c2) equals (c1 + c2) - p, so 10 - (x - 4) gives 14 - x.
                Constant c = new Constant(v1 + v2);

                Sub sub = new Sub();
                sub.children = new GPNode[]{ c, subtree.children[1].children[0] };

                return sub;

            }

        }

        throw new UnsupportedOperationException("The given tree is not a form of (p - c1) - c2 or (c1 - p) - c2 or c1 - (c2 - p) or c1 - (p - c2)");
        
    }
    
}
