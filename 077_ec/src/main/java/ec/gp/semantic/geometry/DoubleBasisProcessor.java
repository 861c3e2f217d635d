/*
 * Does linear algebra over programs whose semantics are double vectors, with each program's
 * semantics as one column of a Jama matrix. extractBasis row-reduces that matrix and removes, in
 * place, programs whose columns have no pivot, leaving linearly independent ones.
 * makeLinearCombination solves for weights that express a target over such a basis and builds a
 * weighted sum program. setup must run before extractBasis, which logs through the stored state.
 */
package ec.gp.semantic.geometry;

import Jama.Matrix;

import ec.EvolutionState;
import ec.app.semanticGP.func.numeric.Constant;
import ec.app.semanticGP.func.numeric.Mul;
import ec.app.semanticGP.func.numeric.Sum;
import ec.gp.GPNode;
import ec.gp.semantic.ISemantics;
import ec.gp.semantic.func.SimpleNodeBase;
import ec.gp.semantic.utils.InstructionJoiner;
import ec.util.Parameter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class DoubleBasisProcessor implements IBasisProcessor {
	protected static final double SENSITIVITY = 1e-6;
	private EvolutionState state;

	@Override
	public void setup(EvolutionState state, Parameter base) {
		this.state = state;
	}

	@Override
	public SimpleNodeBase<?> makeLinearCombination(ISemantics target,
			List<SimpleNodeBase<?>> basis) 
	{
		double[] t = (double[])(double[])target.getValue();
		Matrix A = getMatrix(basis);
		Matrix b = new Matrix(t, t.length);
		// Jama solves exactly for a square matrix and by least squares otherwise; terms whose
		// weight is within SENSITIVITY of zero are dropped.
		Matrix x = A.solve(b);
		List<SimpleNodeBase<?>> toJoin = new ArrayList<SimpleNodeBase<?>>();
		for (int i = 0; i < basis.size(); i++) {
			SimpleNodeBase<?> program = basis.get(i);
			double weight = x.get(i, 0);
			if (Math.abs(weight) > SENSITIVITY) {
				Mul mul = new Mul();
				mul.children = new GPNode[] { new Constant(x.get(i, 0)), program}; 
				toJoin.add(mul);
			}
		}
		return InstructionJoiner.join(toJoin, Sum.class, 2);
	}

	@Override
	public Matrix getMatrix(List<SimpleNodeBase<?>> programs) {
		// Row count comes from the first program, so the list must be non-empty and all semantics
		// the same length.
		int rows = programs.get(0).getSemantics().size();
		int cols =  programs.size();
		Matrix A = new Matrix(rows, cols);
		for (int p = 0; p < programs.size(); p++) {
			double[] semantics = (double[]) programs.get(p).getSemantics().getValue();
			for (int row= 0; row < semantics.length; row ++) {
				A.set(row, p, semantics[row]);
			}
		}
		return A;
	}

	@Override
	public void extractBasis(List<SimpleNodeBase<?>> programs) {
		assert(programs.size() > 0);
		Matrix A = getMatrix(programs);
		int rows = A.getRowDimension();
		int cols = A.getColumnDimension();
		
		// Indexes to remove from programs
		TreeSet<Integer> toRemove = new TreeSet<>();
		
		// Gaussian elimination
		ToRowReducedEchelonForm(A); 
		int c = 0;
		// In reduced echelon form a row's first nonzero entry is 1, so columns skipped before it
		// have no pivot; a zero row consumes every remaining column.
		for (int r = 0; r < rows; r++) { // Identify columns without a pivot
			while (c < cols) {
				if (Math.abs(A.get(r, c) - 1.0) > SENSITIVITY) {
					toRemove.add(c);
					c++;
                } else {
					c++;
                    break;
                }        
            }
		}
		// Columns after the last row's pivot have no pivot of their own.
		while (c < cols)
			toRemove.add(c++);
		// Removing from the highest index down keeps lower indexes valid; for semantics
		// [1,0],[0,1],[1,1] the third program is dropped.
		for (Integer idx : toRemove.descendingSet())
			programs.remove((int)idx);
		state.output.message("Basis size: " + programs.size());
	}
	
	protected static final void ToRowReducedEchelonForm(Matrix matrix) {
		int rowCount = matrix.getRowDimension();
		int columnCount = matrix.getColumnDimension();

		int r = 0;
		for (int lead = 0; r < rowCount && columnCount > lead; lead++, r++) {
			int i = r;

			// Searches down column lead for an entry above SENSITIVITY, moves to the next column
			// if none is found, and stops when columns run out.
			while (Math.abs(matrix.get(i, lead)) <= SENSITIVITY) {
				if (++i != rowCount)
					continue;

				i = r;
				if (columnCount == ++lead) {
					lead--;
					break;
				}
			}

			for (int j = 0; j < columnCount; j++) {
				double temp = matrix.get(r, j);
				matrix.set(r, j, matrix.get(i, j));
				matrix.set(i, j, temp);
			}

			double div = matrix.get(r, lead);
			if (Math.abs(div) > SENSITIVITY) {
				for (int j = 0; j < columnCount; j++) {
					matrix.set(r, j, matrix.get(r, j) / div);
				}
			}

			// Clearing column lead in every other row, above and below, gives reduced echelon
			// form.
			for (int j = 0; j < rowCount; j++) {
				if (j != r) {
					double sub = matrix.get(j, lead);
					for (int k = 0; k < columnCount; k++) {
						matrix.set(j, k,
								(matrix.get(j, k) - sub * matrix.get(r, k)));
					}
				}
			}
		}
	}

	@Override
	public boolean isInFeasibleRange(ISemantics semantics) {
		// Checks that all semantics are in range (-1E14; 1E14)
		double[] v = (double[]) semantics.getValue();
		for (int i = 0; i < v.length; i++) {
			// Rejects any component whose magnitude reaches 1e14.
			if (v[i] <= -1e14 || 1e14 <= v[i])
				return false;
		}
		return true;
	}
}
