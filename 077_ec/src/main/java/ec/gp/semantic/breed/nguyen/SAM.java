/*
 * Semantic mutation whose sensitivity test accepts a pair of semantics only when their distance is
 * strictly above a threshold. Setup must run before the test, because setup replaces the built-in
 * threshold with the value read from the parameters.
 */
package ec.gp.semantic.breed.nguyen;

import ec.EvolutionState;
import ec.gp.breed.GPBreedDefaults;
import ec.gp.semantic.ISemantics;
import ec.util.Parameter;
import ec.util.ParameterDatabase;

/**
 *
 * Semantic mutation variant in which two semantics are in the sensitivity
 * range when their distance exceeds the sensitivity threshold.
 *
 */
@SuppressWarnings("serial")
public class SAM extends SSM {

    private final static Parameter DEFAULT_BASE = GPBreedDefaults.base().push("SAM");
    private static final String SENSITIVITY = "sensitivity";

    /**
     * Built-in threshold of 12.0, which setup overwrites with the parameter value.
     */
    private double sensitivity = 0.012 * 1000;

    @Override
    public Parameter defaultBase() {
        return SAM.DEFAULT_BASE;
    }

    @Override
    public void setup(EvolutionState state, Parameter base) {
        super.setup(state, base);
        ParameterDatabase db = state.parameters;
        Parameter defaultBase = defaultBase();
        sensitivity = db.getDouble(base.push(SENSITIVITY), defaultBase.push(SENSITIVITY));
    }

    @Override
    protected boolean isInSensitivityRange(ISemantics semantics1, ISemantics semantics2) {
        double diff = semantics1.distanceTo(semantics2);
        // The comparison is strict: with a threshold of 12, a distance of 12 is out of range and
        // 12.5 is in range.
        return diff > sensitivity;
    }
}
