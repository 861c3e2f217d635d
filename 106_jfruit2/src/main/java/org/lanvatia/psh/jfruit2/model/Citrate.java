/*
 * Advances the citric acid content cit over one input time step by integrating a one-variable ODE
 * with a fixed-step Euler, midpoint or classical Runge-Kutta integrator chosen from the
 * parameters. compute takes cit as the start state, integrates from the previous age to the
 * current one, and derives three concentrations from the water and sugar masses of the current
 * input line. While integrating, the integrator calls computeDerivatives, which samples
 * respiration and specific acid data at the requested time and hands them to the static citrate
 * formula. init must run before the first compute to seed cit.
 */
package org.lanvatia.psh.jfruit2.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.apache.commons.math3.exception.DimensionMismatchException;
import org.apache.commons.math3.exception.MaxCountExceededException;
import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;
import org.apache.commons.math3.ode.nonstiff.EulerIntegrator;
import org.apache.commons.math3.ode.nonstiff.MidpointIntegrator;
import org.lanvatia.psh.jfruit2.config.CitrateParameters;
import org.lanvatia.psh.jfruit2.config.ParametersFactory;
import org.lanvatia.psh.jfruit2.data.Input;
import org.lanvatia.psh.jfruit2.main.Util;

/**
 * The citrate model (ODE solved with a fixed step integrator).
 */
public class Citrate implements Model, FirstOrderDifferentialEquations {
    /** generated. */
    private static final long serialVersionUID = 1L;
    /** citrate parameters. */
    private CitrateParameters p;
    /**
     * Shared with the caller; the current age, step and data columns are read from it on each
     * compute.
     */
    private Input input;
    /** Water mass. */
    private double w;
    /** Sugar mass. */
    private double s;
    /** Respiration rate. */
    private double rF;
    /** Specific organic acid concentrations. */
    private double ms;
    /** Citric acid structural content. */
    private double cit;
    /** Citric acid concentration based on water mass. */
    private double cCitW;
    /** Citric acid concentration based on solutes mass. */
    private double cCit;
    /** Citric acid concentration based on solids mass. */
    private double cCitS;
    /**
     * Start state for integration, holding cit before the step.
     */
    private final double[] y0;
    /**
     * End state written by the integrator.
     */
    private final double[] y1;
    /**
     * Shared cursor used by getOutput to fill slots and by computeDerivatives as the derivative
     * index; each resets it to 0 before use.
     */
    private int i;
    /**
     * Not serialized; readObject rebuilds it from the same parameters.
     */
    private transient FirstOrderIntegrator integrator;
    /**
     * Reused array returned by getOutput and overwritten on each call.
     */
    private double[] output;
    /** outputs vector length. */
    private int oLength;
    /** ODE state vector length. */
    private int yLength;
    
    /** {@inheritDoc} */
    @Override
    public int getOLength() {
        return oLength;
    }
    /** {@inheritDoc} */
    @Override
    public double[] getOutput() {
        // Slot order is cit, cCitW, cCit, cCitS, and the count must match oLength.
        i = 0;
        output[i++] = cit;
        output[i++] = cCitW;
        output[i++] = cCit;
        output[i++] = cCitS;
        return output;
    }
    
    public Citrate(Input input, ParametersFactory pf) {
        this.input = input;
        p = pf.getCitrateParam();
        yLength = 1;
        oLength = 4;
        y0 = new double[yLength];
        y1 = new double[yLength];
        output = new double[oLength];
        // Integration time is the input age divided by 60, so a delta of 60 gives a step of 1.0.
        final double step = input.getDelta() / 60.0;
        // Method codes 1, 2 and 4 select the Euler, midpoint and classical Runge-Kutta
        // integrators, whose orders are 1, 2 and 4.
        switch (p.getOdeMethod()) {
        case 1:
            integrator = new EulerIntegrator(step);
            break;
        case 2:
            integrator = new MidpointIntegrator(step);
            break;
        case 4:
            integrator = new ClassicalRungeKuttaIntegrator(step);
            break;
        }
    }
    /** Rebuilds the transient integrator after deserialization. */
    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        in.defaultReadObject();
        // Relies on input and p restored by defaultReadObject, so that call must come first.
        final double step = input.getDelta() / 60.0;
        switch (p.getOdeMethod()) {
        case 1:
            integrator = new EulerIntegrator(step);
            break;
        case 2:
            integrator = new MidpointIntegrator(step);
            break;
        case 4:
            integrator = new ClassicalRungeKuttaIntegrator(step);
            break;
        }
    }
    /** {@inheritDoc} */
    @Override
    public void init() {
        cit = p.getCit0();
    }
    /** {@inheritDoc} */
    @Override
    public void compute() {
        // shift
        y0[0] = cit;
        // With ageM 120 and delta 60, t0 is 1.0 and t is 2.0, which is one step of 1.0.
        double t0 = (input.getAgeM() - input.getDelta()) / 60.0;
        double t = input.getAgeM() / 60.0;
        // The integrator calls computeDerivatives at intermediate times and writes the state at t
        // into y1.
        integrator.integrate(this, t0, y0, t, y1);
        cit = y1[0];
        // A non-positive content is logged through Util.error but still kept; with exit on error
        // set, this throws and ends the run.
        if (cit <= 0) {
            Util.error("Value out of range 0 < cit (value="+cit+")");
        }
        // The masses come from columns 0 and 1 of the current input line and are read after
        // integration.
        w = input.getData(0); // Water mass
        s = input.getData(1); // Sugar mass
        cCitW = cit / (1e3 * w);
        cCit = 19200.0 * cit / (1e3 * (w+s));
        cCitS = 19200.0 * cit / (1e3 * s);
    }
    /** {@inheritDoc} */
    @Override
    public int getDimension() {
        return yLength;
    }
    /** {@inheritDoc} */
    @Override
    public void computeDerivatives(double t, double[] y, double[] yDot)
        throws MaxCountExceededException, DimensionMismatchException {
        // Converts the integrator time back to the scale of getAgeM before sampling; t 1.5 reads
        // the data at 90.
        final double _tM = t*60.0;
        rF = input.getData(2, _tM); // Respiration rate
        ms = input.getData(3, _tM); // concentration in specific organic acid
        i=0;
        // i is 0 here, so the single derivative is written to yDot[0].
        citrate(rF, ms, p, i, yDot);
    }
    /** {@inheritDoc} */
    @Override
    public void link(ArrayList<Model> fms) {}
    /**
     * Static, so the derivative is computed without a Citrate instance; it writes yDot[i] from rF,
     * ms and rate constants that each scale with a power of ms.
     */
    public static void citrate(double rF, double ms, CitrateParameters p,
        int i, double[] yDot) {
        final double rFm = 1e3 * rF * 6.0 / 180.0;
        final double rate = ms / 1.0;
        // Each rate constant is a base value times ms raised to its own exponent; an exponent of 0
        // leaves the base value unchanged.
        final double k1 = p.getK10() * Math.pow(rate,p.getM1());
        final double k3 = p.getK30() * Math.pow(rate,p.getM3());
        final double k4 = p.getK40() * Math.pow(rate,p.getM4());
        final double k5 = p.getK50() * Math.pow(rate,p.getM5());
        final double field1 = -0.25 * (k3 + k5) * rFm / (3 * k3 + k5);
        final double field2 = 0.25 / (k1 * (3 * k3 + k5));
        final double field3 = 3.0 * k4 * k1 * (k3 + k5) * p.getPyrCyt();
        final double field4 = k5 * k1 * (2 * k5 + 10 * k3) * p.getMalCyt();
        final double field5 = k3 + k5;
        double sqrt = 0.0;
        sqrt += 18.0 * k4 * k4 * p.getPyrCyt() * k1 * k3;
        sqrt += 12.0 * k4 * k4 * p.getPyrCyt() * k1 * k5;
        sqrt += -6.0 * k4 * p.getPyrCyt() * k1 * k1 * rFm;
        sqrt += 18.0 * k4 * k3 * rFm * k1;
        sqrt += 8.0 * k4 * k5 * k5 * p.getMalCyt() * k1;
        sqrt += 4.0 * k4 * k5 * rFm * k1;
        sqrt += 4.0 * k5 * p.getMalCyt() * k1 * k1 * rFm;
        sqrt += 9.0 * k4 * k4 * k3 * k3;
        sqrt += 4.0 * k4 * k4 * k5 * k5;
        sqrt += rFm * rFm * k1 * k1;
        sqrt += 9.0 * k4 * k4 * p.getPyrCyt() * p.getPyrCyt() * k1 * k1;
        sqrt += 12.0 * k4 * k4 * k3 * k5;
        sqrt += 4.0 * k5 * k5 * p.getMalCyt() * p.getMalCyt() * k1 * k1;
        sqrt += -12.0 * k4 * p.getPyrCyt() * k1 * k1 * k5 * p.getMalCyt();
        sqrt += 36.0 * k4 * k3 * k5 * p.getMalCyt() * k1;
        // A negative sum gives NaN here, which carries into yDot and is then reported by
        // assertIsFinite.
        sqrt = Math.sqrt(sqrt);
        final double field6 = k4 * (5.0 * k5 * k3 + 3.0 * k3 * k3 + 2.0 * k5 * k5);
        yDot[i] = field1 + field2 * (field3 + field4 - field5 * sqrt + field6);
        // With exit on error set, a non-finite derivative throws ArithmeticException out through
        // the integrator.
        Util.assertIsFinite(yDot[i]); // finite numbers test
    }
}
