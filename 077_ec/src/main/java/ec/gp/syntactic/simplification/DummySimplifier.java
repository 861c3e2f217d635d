/*
 * A no-op ISimplifier: simplify leaves the tree unchanged, and reset and setup keep no state.
 */
package ec.gp.syntactic.simplification;

import ec.EvolutionState;
import ec.gp.GPNode;
import ec.util.Parameter;

public class DummySimplifier implements ISimplifier {

	@Override
	public void simplify(final GPNode tree) {

	}

	@Override
	public void reset() {
	}

	@Override
	public void setup(final EvolutionState state, final Parameter base) {
	}
}
