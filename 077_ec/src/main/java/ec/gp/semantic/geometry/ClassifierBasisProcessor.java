/*
 * Prepares byte-valued basis programs for linear combination. The combination is passed entirely
 * to ClassifierInstructionJoiner over the whole basis, without reading the target. The matrix
 * stores each program's byte semantics as one column. Setup only keeps the state, and the
 * feasibility check and basis extraction accept everything.
 */
package ec.gp.semantic.geometry;

import Jama.Matrix;

import ec.EvolutionState;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.gp.semantic.utils.ClassifierInstructionJoiner;
import ec.util.Parameter;

import java.util.List;

public class ClassifierBasisProcessor implements IBasisProcessor {

    private EvolutionState state;

    @Override
    public void setup(EvolutionState state, Parameter base) {
        this.state = state;
    }

    @Override
    public SimpleNodeBase<?> makeLinearCombination(ISemantics target, List<SimpleNodeBase<?>> basis) {
        return ClassifierInstructionJoiner.join(basis);
    }

    @Override
    public Matrix getMatrix(final List<SimpleNodeBase<?>> programs) {
        // Rows come from the first program, so an empty list fails; a byte value of -3 is stored
        // as -3.0 in the matrix.
        final int rows = programs.get(0).getSemantics().size();
        final int cols = programs.size();
        final Matrix A = new Matrix(rows, cols);

        for (int p = 0; p < programs.size(); p++) {
            final byte[] semantics = (byte[]) programs.get(p).getSemantics().getValue();
            for (int row = 0; row < semantics.length; row++) {
                A.set(row, p, semantics[row]);
            }
        }
        return A;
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
