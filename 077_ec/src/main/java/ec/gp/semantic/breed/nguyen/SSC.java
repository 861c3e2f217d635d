/*
 * Crossover whose equivalence test treats two semantics as different only when their distance lies
 * in an open interval. Setup reads both ends of that interval from the given base, falling back to
 * the SSC default base.
 */
package ec.gp.semantic.breed.nguyen;

import ec.EvolutionState;
import ec.gp.breed.GPBreedDefaults;
import ec.gp.semantic.ISemantics;
import ec.util.Parameter;

/**
 *
 * Crossover that treats two semantics as equivalent unless their distance
 * lies strictly between the low and high sensitivity bounds.
 *
 */
@SuppressWarnings("serial")
public class SSC extends SAC {

    private final static Parameter DEFAULT_BASE = GPBreedDefaults.base().push("SSC");
    protected static final String SENSITIVITY_LOW = "sensitivityLow";
    protected static final String SENSITIVITY_HIGH = "sensitivityHigh";

    protected double sensitivityLow = 0.002;
    protected double sensitivityHigh = 8;

    @Override
    public Parameter defaultBase() {
        return DEFAULT_BASE;
    }

    @Override
    public void setup(EvolutionState state, Parameter base) {
        super.setup(state, base);
        sensitivityLow = state.parameters.getDouble(base.push(SENSITIVITY_LOW), defaultBase().push(SENSITIVITY_LOW));
        sensitivityHigh = state.parameters.getDouble(base.push(SENSITIVITY_HIGH), defaultBase().push(SENSITIVITY_HIGH));
    }

    @Override
    protected boolean isEquivalent(ISemantics semantics1, ISemantics semantics2) {
        double diff = semantics1.distanceTo(semantics2);
        // Both bounds are exclusive: with 0.002 and 8, distances of 0.001, 0.002 and 8 count as
        // equivalent, while 3 does not.
        return !(sensitivityLow < diff && diff < sensitivityHigh);
    }
}
