/*
 * Turns Boolean basis programs into a program for a target semantics, and into a numeric matrix.
 * The combination ORs together the basis programs at the positions where the target is true. The
 * matrix lays out each program's semantics as a column of 0s and 1s. Setup only stores the state,
 * and basis extraction and the feasibility check filter nothing.
 */
package ec.gp.semantic.geometry;

import Jama.Matrix;

import ec.EvolutionState;
import ec.app.semanticGP.func.logic.False;
import ec.app.semanticGP.func.logic.Or;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.gp.semantic.utils.InstructionJoiner;
import ec.util.Parameter;

import java.util.ArrayList;
import java.util.List;

import library.semantics.BitSet;

public class BooleanBasisProcessor implements IBasisProcessor {

    private EvolutionState state;

    @Override
    public void setup(EvolutionState state, Parameter base) {
        this.state = state;
    }

    @Override
    public SimpleNodeBase<?> makeLinearCombination(ISemantics target, List<SimpleNodeBase<?>> basis) {
        // Basis program i must be true at fitness case i, as the assertion checks. For target 0110
        // the result is the OR of programs 1 and 2.
        final BitSet t = (BitSet) target.getValue();
        final List<SimpleNodeBase<?>> toJoin = new ArrayList<>();
        for (int i = 0; i < t.length(); i++) {
            final boolean b = t.get(i);
            if (b) {
                @SuppressWarnings("unchecked") SimpleNodeBase<Boolean> p = (SimpleNodeBase<Boolean>) basis.get(i);
                ISemantics ps = p.getSemantics();
                assert ((Boolean) ps.getValue(i));
                toJoin.add(p);
            }
        }

        // An all-false target needs no basis program and maps to the constant False node.
        if (toJoin.size() == 0) {
            return new False();
        }

        return InstructionJoiner.join(toJoin, Or.class, 2);
    }

    @Override
    public Matrix getMatrix(final List<SimpleNodeBase<?>> programs) {
        // The row count comes from the first program, so the list must not be empty, and every
        // program's semantics should have that same length.
        final int rows = programs.get(0).getSemantics().size();
        final int cols = programs.size();
        final Matrix A = new Matrix(rows, cols);

        for (int p = 0; p < programs.size(); p++) {
            final double[] semantics = toDouble((BitSet) programs.get(p).getSemantics().getValue());
            for (int row = 0; row < semantics.length; row++) {
                A.set(row, p, semantics[row]);
            }
        }
        return A;
    }

    private double[] toDouble(final BitSet bitSet) {
        final double[] doubles = new double[bitSet.length()];
        for (int i = 0; i < doubles.length; i++) {
            doubles[i] = bitSet.get(i) ? 1 : 0;
        }
        return doubles;
    }

    @Override
    public boolean isInFeasibleRange(ISemantics semantics) {
        return true;
    }

    @Override
    public void extractBasis(List<SimpleNodeBase<?>> programs) {
        // nothing to do
    }
}
