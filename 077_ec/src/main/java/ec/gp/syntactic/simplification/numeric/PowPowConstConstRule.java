/*
 * Collapses a power of a power with constant exponents, (a^c2)^c1, into a^(c1*c2). match requires
 * a Pow whose base is a Pow and whose two exponents both implement IConstant. replace reads both
 * constants as doubles, multiplies them into a new Constant and puts it over the innermost base a.
 */
package ec.gp.syntactic.simplification.numeric;

import ec.EvolutionState;
import ec.app.semanticGP.func.IConstant;
import ec.app.semanticGP.func.numeric.Constant;
import ec.app.semanticGP.func.numeric.Pow;
import ec.gp.GPNode;
import ec.gp.syntactic.simplification.IRule;
import ec.util.Parameter;

class PowPowConstConstRule implements IRule {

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

        if (!(subtree.children[0] instanceof Pow)) {
            return false;
        }

        return (subtree.children[1] instanceof IConstant) && subtree.children[0].children[1] instanceof IConstant;
    }

    @Override
    public GPNode replace(GPNode subtree) {

        assert match(subtree) : "The given tree is not a form of (a^const1)^const2";

        // v1 is the outer exponent and v2 the inner one, so (x^2)^3 gives v1 = 3, v2 = 2 and the
        // result x^6.
        double v1 = (double) ((IConstant) subtree.children[1]).getConstant();
        double v2 = (double) ((IConstant) subtree.children[0].children[1]).getConstant();

        Constant constant = new Constant(v1 * v2);

        Pow pow = new Pow();
        // The innermost base is taken over as is, so the new Pow shares that node with the old
        // tree.
        pow.children = new GPNode[]{ subtree.children[0].children[0], constant };

        return pow;
    }
    
}
