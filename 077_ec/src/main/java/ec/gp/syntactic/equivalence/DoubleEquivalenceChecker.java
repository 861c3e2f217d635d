/*
 * Decides whether two arithmetic programs are equivalent by running each through the Symja
 * FullSimplify function and testing the simplified expressions for structural sameness with
 * isSame. Node trees are first printed as text with makeCTree. A caller can simplify one side once
 * with getInternalRepresentation and pass that object to areEquivalent(String, Object) to compare
 * many strings against it.
 */
package ec.gp.syntactic.equivalence;

import ec.gp.semantic.func.SimpleNodeBase;

import org.matheclipse.core.eval.EvalUtilities;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class DoubleEquivalenceChecker implements IEquivalenceChecker {

	private EvalUtilities symja;

	public DoubleEquivalenceChecker() {
		F.initSymbols();
		this.symja = new EvalUtilities();
	}

	@Override
	public boolean areEquivalent(final SimpleNodeBase<?> program1, final SimpleNodeBase<?> program2) {
		return this.areEquivalent(program1.makeCTree(true, true, true), program2.makeCTree(true, true, true));
	}

	@Override
	public boolean areEquivalent(final String program1, final String program2) {
		return this.areEquivalent(program1, this.getInternalRepresentation(program2));
	}

	@Override
	public boolean areEquivalent(final String program1, final Object program2) {
		final IExpr p1e = (IExpr) this.getInternalRepresentation(program1);
		final IExpr p2e = (IExpr) program2;
		// Both asserts check that isSame agrees with equal printed forms and with compareTo
		// returning zero.
		assert (p1e.isSame(p2e) == p1e.toString().equals(p2e.toString()));
		assert (p1e.isSame(p2e) == (p1e.compareTo(p2e) == 0));
		return p1e.isSame(p2e);
	}

	@Override
	public Object getInternalRepresentation(final String program) {
		try {
			return this.symja.evaluate("FullSimplify[" + program + "]");
		} catch (final Exception ex) {
			throw new RuntimeException(ex);
		}
	}

}
