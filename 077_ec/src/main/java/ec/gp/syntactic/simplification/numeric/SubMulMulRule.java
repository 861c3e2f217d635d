/*
 * Folds a difference of two products that share a factor into (const1 - const2) * p. Each product
 * has a constant on one side and the same subtree p on the other, in any of four orders. match
 * tests the four shapes with instanceof IConstant and rootedTreeEquals. replace repeats the same
 * tests to find which children hold the constants and which holds p, so it may only be called on a
 * subtree that match accepted.
 */
package ec.gp.syntactic.simplification.numeric;

import ec.EvolutionState;
import ec.app.semanticGP.func.IConstant;
import ec.app.semanticGP.func.numeric.Constant;
import ec.app.semanticGP.func.numeric.Mul;
import ec.app.semanticGP.func.numeric.Sub;
import ec.gp.GPNode;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

/**
 * This rule simplifies a code such that,
 *  (const1 * p) - (const2 * p) becomes (const1 - const2) * p
 *  (const1 * p) - (p * const2) becomes (const1 - const2) * p
 *  (p * const1) - (p * const2) becomes (const1 - const2) * p
 *  (p * const1) - (const2 * p) becomes (const1 - const2) * p
 */

class SubMulMulRule implements IRule {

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

        // Both operands must be Mul; a Sub with any other child returns false, so (3 * x) - x is
        // not folded.
        if (subtree.children[0] instanceof Mul && subtree.children[1] instanceof Mul) {
            // Each disjunct pairs constant positions with the positions of the shared factor:
            // constant left in both products, left then right, right in both, right then left.
            return (subtree.children[0].children[0] instanceof IConstant && subtree.children[1].children[0] instanceof IConstant && subtree.children[0].children[1].rootedTreeEquals(subtree.children[1].children[1]))
                || (subtree.children[0].children[0] instanceof IConstant && subtree.children[1].children[1] instanceof IConstant && subtree.children[0].children[1].rootedTreeEquals(subtree.children[1].children[0]))
                || (subtree.children[0].children[1] instanceof IConstant && subtree.children[1].children[1] instanceof IConstant && subtree.children[0].children[0].rootedTreeEquals(subtree.children[1].children[0]))
                || (subtree.children[0].children[1] instanceof IConstant && subtree.children[1].children[0] instanceof IConstant && subtree.children[0].children[0].rootedTreeEquals(subtree.children[1].children[1]));
        }

        return false;

    }

    @Override
    public GPNode replace(GPNode subtree) {

        assert match(subtree) : "The given tree is not a form of (const1 * p) - (const2 * p)";
        
        // The result is a new Mul with the folded constant first and p second, whatever order the
        // original products used.
        Mul mul = new Mul();

        // The branch is chosen by where the constants sit and which parts are equal, in the same
        // order as match; the first fitting shape wins.
        if (subtree.children[0].children[0] instanceof IConstant && subtree.children[1].children[0] instanceof IConstant && subtree.children[0].children[1].rootedTreeEquals(subtree.children[1].children[1])) {
            // ((const1 * p) - (const2 * p))

            double v1 = (double) ((IConstant) subtree.children[0].children[0]).getConstant();
            // For (5 * x) - (2 * x), v1 = 5 and v2 = 2, giving Mul(3, x).
            double v2 = (double) ((IConstant) subtree.children[1].children[0]).getConstant();

            Constant constant = new Constant(v1 - v2);

            // p is taken from the left product and placed as is; its equal copy in the right
            // product is dropped.
            mul.children = new GPNode[]{ constant, subtree.children[0].children[1] };

        } else if (subtree.children[0].children[0] instanceof IConstant && subtree.children[1].children[1] instanceof IConstant && subtree.children[0].children[1].rootedTreeEquals(subtree.children[1].children[0])) {
            // ((const1 * p) - (p * const2))

            double v1 = (double) ((IConstant) subtree.children[0].children[0]).getConstant();
            // For (5 * x) - (x * 2), v1 = 5 and v2 = 2, so this shape also gives Mul(3, x).
            double v2 = (double) ((IConstant) subtree.children[1].children[1]).getConstant();

            Constant constant = new Constant(v1 - v2);

            mul.children = new GPNode[]{ constant, subtree.children[0].children[1] };

        } else if (subtree.children[0].children[1] instanceof IConstant && subtree.children[1].children[1] instanceof IConstant && subtree.children[0].children[0].rootedTreeEquals(subtree.children[1].children[0])) {
            // ((p * const1) - (p * const2))

            double v1 = (double) ((IConstant) subtree.children[0].children[1]).getConstant();
            // For (x * 5) - (x * 2) the result is Mul(3, x), with p now taken from the left
            // product's first child.
            double v2 = (double) ((IConstant) subtree.children[1].children[1]).getConstant();

            Constant constant = new Constant(v1 - v2);

            mul.children = new GPNode[]{ constant, subtree.children[0].children[0] };

        } else {
            // ((p * const1) - (const2 * p))

            assert subtree.children[0].children[1] instanceof IConstant && subtree.children[1].children[0] instanceof IConstant;

            // This branch has no test of its own and relies on match having accepted the fourth
            // shape; only the assert guards the casts. For example, (x * 5) - (2 * x) gives Mul(3,
            // x).
            double v1 = (double) ((IConstant) subtree.children[0].children[1]).getConstant();
            double v2 = (double) ((IConstant) subtree.children[1].children[0]).getConstant();

            Constant constant = new Constant(v1 - v2);

            mul.children = new GPNode[]{ constant, subtree.children[0].children[0] };
        }

        return mul;
        
    }
    
}
