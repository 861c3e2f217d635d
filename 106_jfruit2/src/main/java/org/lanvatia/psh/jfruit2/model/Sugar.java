/*
 * Simulates the soluble sugar, starch and synthesized-sugar masses of a fruit by integrating four
 * ordinary differential equations over each simulation step with a fixed-step Commons Math
 * integrator. The constructor picks the integrator from the parameters, init sets the starting
 * masses from the dry weight, and each compute call integrates from the previous age to the
 * current one. During integration, computeDerivatives reads input series values and passes them to
 * the static sugar method. Results stay in fields between calls and are copied into a reused
 * output array by getOutput, so init must run before the first compute.
 */
package org.lanvatia.psh.jfruit2.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.apache.commons.math3.exception.DimensionMismatchException;
import org.apache.commons.math3.exception.MaxCountExceededException;
import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.lanvatia.psh.jfruit2.config.ParametersFactory;
import org.lanvatia.psh.jfruit2.config.SugarParameters;
import org.lanvatia.psh.jfruit2.data.Input;
import org.lanvatia.psh.jfruit2.main.Util;

public class Sugar implements Model, FirstOrderDifferentialEquations {

	private static final long serialVersionUID = 1225258135329879906L;
	private SugarParameters p;
	private Input input;
	
	/* Input variables */
	private double temp; // Temperature (°C)
	private double w; // Fresh weight (g)
	private double s; // Dry weight (g)
	private double us; // Unloading sugars (mmol cd)
	private double rF; // Respiratory flux (mmol O2 / h.s / g DW)
	
	/* Output variables */
	private double dD; // Degree Days (ddeg.s-1)
	private double mSol; // Soluble sugar mass (g)
	private double mSta; // Starch mass (g)
	private double mSyn; // Synthesized sugar mass (g)
		
	/* Additional output variables */
	private double cSolDM; // Soluble sugar content in DW (%)
	private double cStaDM; // Starch content in DW (%)
	private double cSolFM; // Soluble sugar content in FW (%)
	private double cStaFM; // Starch content in FW (%)

	/**
	 * Scratch state vectors in the order degree days, soluble, starch, synthesized; y0 holds the
	 * start of a step and y1 receives its integrated end.
	 */
	private final double[] y0;
	private final double[] y1;
	/**
	 * Shared index that getOutput, compute and computeDerivatives each reset to zero before
	 * filling an array.
	 */
	private int i; // Loop index

	/**
	 * Transient because the integrator is not serialized; readObject builds it again from the
	 * restored parameters.
	 */
	private transient FirstOrderIntegrator integrator;

	private double[] output;
	private int oLength;
	private int yLength;

	/* Deserialization */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Input and p must be restored first, because the step and method code are read from them.
		in.defaultReadObject();
		// transient objects are re-instantiated after serialization
		double step = input.getDelta() / 60.;
		// Only method codes 1, 2 and 4 create an integrator; any other code leaves the field null.
		switch (p.getOdeMethod()) {
		case 1:
			integrator = new org.apache.commons.math3.ode.nonstiff.EulerIntegrator(step);
			break;
		case 2:
			integrator = new org.apache.commons.math3.ode.nonstiff.MidpointIntegrator(step);
			break;
		case 4:
			integrator = new org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator(step);
			break;
		}
	}
	
	@Override
	public int getOLength() {
		return oLength;
	}

	@Override
	public double[] getOutput() {
		// Fills the same array on every call in a fixed order, so a caller that keeps the array
		// sees its values overwritten by later calls.
		i = 0;
		output[i++] = dD;
		output[i++] = mSol;
		output[i++] = mSta;
		output[i++] = mSyn;
		output[i++] = cSolDM;
		output[i++] = cStaDM;
		output[i++] = cSolFM;
		output[i++] = cStaFM;
		return output;
	}

	public Sugar(Input input, ParametersFactory pf) {
		super();
		this.input = input;
		p = pf.getSugarParam();

		// Four state variables are integrated, while eight values are reported, including the four
		// percentages derived in compute.
		yLength = 4;
		oLength = 8;
		y0 = new double[yLength];
		y1 = new double[yLength];
		output = new double[oLength];

		// The step is one input delta divided by 60, the same time scale compute uses, so each
		// compute call spans exactly one integrator step; for example, delta 60 gives step 1.
		double step = input.getDelta() / 60.;
		switch (p.getOdeMethod()) {
		case 1:
			integrator = new org.apache.commons.math3.ode.nonstiff.EulerIntegrator(step);
			break;
		case 2:
			integrator = new org.apache.commons.math3.ode.nonstiff.MidpointIntegrator(step);
			break;
		case 4:
			integrator = new org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator(step);
			break;
		}
	}

	@Override
	public void init() {
		// Reads the current dry weight from series 2. The soluble and starch masses scale it by
		// their initial percentage and a fixed factor, and the synthesized mass takes whatever is
		// left of the sigmaDM share, so large initial contents make it zero or negative.
		s = input.getData(2);
		dD = p.getDD0();
		mSol = s * p.getCSol0() * 0.01 * 0.400;
		mSta = s * p.getCSta0() * 0.01 * 0.444;
		mSyn = s * p.getSigmaDM() - mSol - mSta;
	}

	@Override
	public void compute() {
		i = 0;
		y0[i++] = dD;
		y0[i++] = mSol;
		y0[i++] = mSta;
		y0[i++] = mSyn;

		// Integrates from the previous age to the current one; for example, ageM 180 and delta 60
		// run from t0 = 2 to t = 3.
		double t0 = (input.getAgeM() - input.getDelta()) / 60.;
		double t = input.getAgeM() / 60.;
		integrator.integrate(this, t0, y0, t, y1);

		i = 0;
		dD = y1[i++];
		mSol = y1[i++];
		mSta = y1[i++];
		mSyn = y1[i++];

		// Each mass must stay strictly positive after the step; a zero or negative value is passed
		// to Util.error.
		if (mSol <= 0.)
			Util.error("Value out of range 0 < mSol (value=" + mSol + ")");
		if (mSta <= 0.)
			Util.error("Value out of range 0 < mSta (value=" + mSta + ")");
		if (mSyn <= 0.)
			Util.error("Value out of range 0 < mSyn (value=" + mSyn + ")");

		/* Additional output variables */

		w = input.getData(1);
		s = input.getData(2);
		cSolDM = 100. * mSol / (s * 0.400);
		cStaDM = 100. * mSta / (s * 0.444);
		cSolFM = 100. * mSol / ((w + s) * 0.400);
		cStaFM = 100. * mSta / ((w + s) * 0.444);

	}
	
	@Override
	public int getDimension() {
		return yLength;
	}

	@Override
	public void computeDerivatives(double t, double[] y, double[] yDot) throws MaxCountExceededException,
			DimensionMismatchException {
		// Multiplying by 60 converts the ODE time back to input age units, so series are read at
		// the intermediate times the integrator evaluates, not only at step ends.
		double _tM = t * 60;
		temp = input.getData(0, _tM);
		w = input.getData(1, _tM);
		s = input.getData(2, _tM);
		us = input.getData(3, _tM);
		rF = input.getData(4, _tM);
		// Offset 0 puts the four rates at the start of yDot; y[3] is not passed because no rate
		// depends on the synthesized mass.
		i = 0;
		sugar(t, temp, us, rF, w, s, y[0], y[1], y[2], p, i, yDot);
	}
	
	@Override
	public void link(ArrayList<Model> fms) {
	}

	/**
	 * Computes the four rates for one time point from temperature, unloading, respiration, weights
	 * and current masses, and writes them into yDot from index i; being static, it depends only on
	 * its arguments and p.
	 */
	public static void sugar(double t, double temp, double us, double rF, double w, double s, double dD, double mSol,
			double mSta, SugarParameters p, int i, double[] yDot) {
		// The degree-day rate is zero below baseTemp, linear above it, and falls again past
		// upTemp; with baseTemp 10 and upTemp 30, temp 20 gives 10/24 ≈ 0.417 and temp 35 gives
		// (20 − 5)/24 = 0.625.
		double ddDDt;
		// Degree days in °days/h
		ddDDt = (temp - p.getBaseTemp()) / 24.;
		if (temp < p.getBaseTemp()) {
			ddDDt = 0.;
		} else if (temp > p.getUpTemp()) {
			ddDDt = (p.getUpTemp() - p.getBaseTemp() - (temp - p.getUpTemp())) / 24.;
		}

		double dsDdd, k3, k5m;
		dsDdd = 0.;
		int k3Func = p.getK3Func();
		int k5mFunc = p.getK5mFunc();
		// dsDdd stays zero unless the temperature is above baseTemp and unloading exceeds
		// respiration; then it is the net flux per degree-day rate.
		if (temp > p.getBaseTemp() & us > rF) {
			// Sugar increase
			dsDdd = (us - rF) / ddDDt;
		}
		// Sugar hydrolysis by silent invertase
		k3 = 0.;
		// Sugar hydrolysis by invertase
		k5m = 0.;
		// The logistic term 1/(1 + exp) lowers k5m as degree days pass u5m, over a width set by
		// tau5m; at dD = u5m it halves k5m0.
		double exp = Math.exp((dD - p.getU5m()) / p.getTau5m());

		// With modWc set, both rates depend on the gap between a maximum water content that decays
		// with t and the current content 100·(1 − s/(w+s)), which is 90 for s = 10 and w = 90.
		// Otherwise k3Func and k5mFunc choose the form, and codes without a case leave the rate at
		// zero.
		if (p.getModWc()) {
			double wcmax = 100 - (p.getA() * Math.exp(-p.getB() * t) + p.getC());
			double wc = (1 - s / (w + s)) * 100.;
			if (us > rF) {
				double pow = Math.pow((us - rF) / s, p.getTau3() * Math.exp(p.getBeta() * (wcmax - wc)));
				k3 = p.getLambda() * Math.exp(p.getAlpha() * (wcmax - wc)) * pow;
			}
			k5m = p.getK5m0() * Math.exp(p.getGamma() * (wcmax - wc)) / (1. + exp);
		} else {
			switch (k3Func) {
			case 1:
				// Degree day Minchin type
				k3 = p.getLambda() * Math.pow(dsDdd / s, p.getTau3());
				break;
			case 2:
				// Flux Minchin type
				if (us > rF) {
					k3 = p.getLambda() * Math.pow((us - rF) / s, p.getTau3());
				}
				break;
			}

			switch (k5mFunc) {
			case 1:
				k5m = 1. / (p.getAs() + p.getBs() * t + p.getCs() * t * t);
				break;
			case 2:
				k5m = p.getK5m0() * Math.exp(p.getKs() * t);
				break;
			case 3:
				k5m = p.getK5m0() * Math.exp(-p.getAs() * (t - p.getBs()) * (t - p.getBs()));
				break;
			}
		}
		// Negative rates go to Util.error, while zero is accepted.
		if (k3 < 0.)
			Util.error("Value out of range 0 <= k3 (value=" + k3 + ")");
		if (k5m < 0.)
			Util.error("Value out of range 0 <= k5m (value=" + k5m + ")");

		// Unloading and respiration are converted with the same factor, so the soluble pool gains
		// only from their difference, plus starch breakdown minus the conversion losses.
		double cSupply = us * 0.421; // C supply in mmol(C).h-1.g(DW)-1

		/* dDeg.s-1 */
		yDot[i + 0] = ddDDt;
		/* g(Sgn).s-1 */
		yDot[i + 1] = cSupply + p.getK5() * mSta - (k3 + k5m) * mSol - rF * 0.421;
		/* g(Sgn).s-1 */
		yDot[i + 2] = k5m * mSol - p.getK5() * mSta;
		/* g(Sgn).s-1 */
		yDot[i + 3] = k3 * mSol;

		// The trace line is built only when debug logging is on and holds ';'-separated values
		// after the method name. The percentages are recomputed locally because this static method
		// cannot reach the instance fields.
		if (logger.isDebugEnabled()) {
			double cSolFM = 100. * mSol / ((w + s) * 0.400);
			double cStaFM = 100. * mSta / ((w + s) * 0.444);

			StringBuffer str = new StringBuffer(Thread.currentThread().getStackTrace()[1].getMethodName() + " ");
			str.append(Util.double2Str(t));
			str.append(";" + Util.double2Str(w));
			str.append(";" + Util.double2Str(s));
			str.append(";" + Util.double2Str(us));
			str.append(";" + Util.double2Str(rF));
			str.append(";" + Util.double2Str(cSolFM));
			str.append(";" + Util.double2Str(cStaFM));
			str.append(";" + Util.double2Str(k3));
			str.append(";" + Util.double2Str(k5m));
			logger.debug(str.toString());
		}

		// Every rate written from offset i is checked with Util.assertIsFinite before the
		// integrator uses it.
		for (int j = i; j < i + 4; j++) {
			Util.assertIsFinite(yDot[j]);
		}
	}
}
