/*
 * Simulates six fruit pools (sucrose, sorbitol, glucose, fructose, starch and synthesized mass) by
 * integrating six ordinary differential equations over each simulation step with a fixed-step
 * Commons Math integrator. Initial masses come from a fixed initial dry weight in the parameters.
 * Each compute call integrates from the previous age to the current one, reading temperature,
 * unloading and respiration from the input at every evaluation. The static sugar method recomputes
 * the rate constants for each derivative evaluation, and getOutput copies the six masses into a
 * reused array.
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
import org.lanvatia.psh.jfruit2.config.Sugar2Parameters;
import org.lanvatia.psh.jfruit2.data.Input;
import org.lanvatia.psh.jfruit2.main.Util;

public class Sugar2 implements Model, FirstOrderDifferentialEquations {

	private static final long serialVersionUID = 5932421735573066880L;
	private Sugar2Parameters p;
	private Input input;
	
	/* Input variables */
	private double temp; // Temperature (°C)
	private double us; // Unloading sugars (mmol cd)
	private double rF; // Respiratory flux (mmol O2 / h.s / g DW)
	
	/* Output variables */
	private double mSuc; // Sucrose mass (g)
	private double mSor; // Sorbitol mass (g)
	private double mGlu; // Glucose mass (g)
	private double mFru; // Fructose mass (g)
	private double mSta; // Starch mass (g)
	private double mSyn; // Synthesized sugar mass (g)

	/**
	 * State vectors in the order sucrose, sorbitol, glucose, fructose, starch, synthesized,
	 * matching the output order.
	 */
	private final double[] y0;
	private final double[] y1;
	private int i; // Loop index

	/**
	 * Transient because the integrator is not serialized; readObject builds it again after the
	 * other fields are restored.
	 */
	private transient FirstOrderIntegrator integrator;

	private double[] output;
	private int oLength;
	private int yLength;

	/* Deserialization */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// transient objects are re-instantiated after serialization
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
	public int getOLength() {
		return oLength;
	}

	@Override
	public double[] getOutput() {
		// Overwrites the same array on every call, in the state order.
		i = 0;
		output[i++] = mSuc;
		output[i++] = mSor;
		output[i++] = mGlu;
		output[i++] = mFru;
		output[i++] = mSta;
		output[i++] = mSyn;
		return output;
	}

	public Sugar2(Input input, ParametersFactory pf) {
		super();
		this.input = input;
		p = pf.getSugar2Param();

		yLength = 6;
		oLength = 6;
		y0 = new double[yLength];
		y1 = new double[yLength];
		output = new double[oLength];

		// One input delta divided by 60 is the step, so each compute call is a single integrator
		// step.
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
		// Initial masses use the parameter s0 rather than an input series. mSyn is the sigmaDM
		// share of s0 minus the five other pools, and it is checked for a strictly positive value
		// immediately.
		double s0 = p.getS0();
		mSuc = s0 * p.getCSuc0() * 0.01 * 0.421;
		mSor = s0 * p.getCSor0() * 0.01 * 0.395;
		mGlu = s0 * p.getCGlu0() * 0.01 * 0.400;
		mFru = s0 * p.getCFru0() * 0.01 * 0.400;
		mSta = s0 * p.getCSta0() * 0.01 * 0.444;
		mSyn = s0 * p.getSigmaDM() - mSuc - mSor - mGlu - mFru - mSta;
		if (mSyn <= 0.)
			Util.error("Value out of range 0 < mSyn (value=" + mSyn + ")");
	}

	@Override
	public void compute() {
		i = 0;
		y0[i++] = mSuc;
		y0[i++] = mSor;
		y0[i++] = mGlu;
		y0[i++] = mFru;
		y0[i++] = mSta;
		y0[i++] = mSyn;

		// With ageM 180 and delta 60, integration runs from t0 = 2 to t = 3.
		double t0 = (input.getAgeM() - input.getDelta()) / 60.;
		double t = input.getAgeM() / 60.;
		integrator.integrate(this, t0, y0, t, y1);

		i = 0;
		mSuc = y1[i++];
		mSor = y1[i++];
		mGlu = y1[i++];
		mFru = y1[i++];
		mSta = y1[i++];
		mSyn = y1[i++];
				
		// Every pool must stay strictly positive after the step; otherwise its value is passed to
		// Util.error.
		if (mSuc <= 0.)
			Util.error("Value out of range 0 < mSuc (value=" + mSuc + ")");
		if (mSor <= 0.)
			Util.error("Value out of range 0 < mSor (value=" + mSor + ")");
		if (mGlu <= 0.)
			Util.error("Value out of range 0 < mGlu (value=" + mGlu + ")");
		if (mFru <= 0.)
			Util.error("Value out of range 0 < mFru (value=" + mFru + ")");
		if (mSta <= 0.)
			Util.error("Value out of range 0 < mSta (value=" + mSta + ")");
		if (mSyn <= 0.)
			Util.error("Value out of range 0 < mSyn (value=" + mSyn + ")");
	}
	
	@Override
	public int getDimension() {
		return yLength;
	}

	@Override
	public void computeDerivatives(double t, double[] y, double[] yDot) throws MaxCountExceededException,
			DimensionMismatchException {
		// The time is converted back by the factor 60, so temperature, unloading and respiration
		// are read from series 0, 1 and 2 at intermediate times.
		double _tM = t * 60;
		temp = input.getData(0, _tM);
		us = input.getData(1, _tM);
		rF = input.getData(2, _tM);
		i = 0;
		// Offset 0 puts the rates at the start of yDot; y[5] is not passed because no rate depends
		// on the synthesized mass.
		sugar(t, temp, us, rF, y[0], y[1], y[2], y[3], y[4], p, i, yDot);
	}
	
	@Override
	public void link(ArrayList<Model> fms) {
	}

	/**
	 * Writes six rates into yDot from offset i. Sucrose splits into equal halves of glucose and
	 * fructose and is rebuilt from their product; sorbitol feeds fructose and glucose; glucose and
	 * fructose convert into each other; glucose feeds starch and synthesized mass; and starch
	 * returns to glucose.
	 */
	public static void sugar(double t, double temp, double us, double rF, double mSuc, double mSor, double mGlu,
			double mFru, double mSta, Sugar2Parameters p, int i, double[] yDot) {
		double k[];
		// k is the array held by p and is overwritten in place, so after a call it holds the
		// constants for the last time and temperature evaluated.
		k = p.getK();
		for (int j = 0; j < 9; j++) {
			// Each constant is ka·exp(−kb·t) multiplied by exp(−kc/8.314·(1/temp − 1/tRef)), with temp
			// and tRef in °C taken in kelvin; at temp = tRef the second factor is 1, leaving ka·exp(−kb·t).
			k[j] = p.getKa(j) * Math.exp(-p.getKb(j) * t) * Math.exp(-(p.getKc(j) / 8.314) 
					* ((1. / (temp + 273.15)) - (1. / (p.getTRef() + 273.15))));
		}
		// lambdaS splits the supply between sucrose and sorbitol, and respiration is drawn from
		// fructose only.
		double cSupply = us * 0.421; // C supply in mmol(C).h-1.g(DW)-1
		/* g(Suc).s-1 */
		yDot[i + 0] = (p.getLambdaS()) * cSupply - k[0] * mSuc + k[1] * mGlu * mFru;
		/* g(Sor).s-1 */
		yDot[i + 1] = (1. - p.getLambdaS()) * cSupply - k[2] * mSor - k[3] * mSor;
		/* g(Glu).s-1 */
		yDot[i + 2] = 0.5 * k[0] * mSuc + k[3] * mSor + k[5] * mFru + k[7] 	* mSta - 0.5 * k[1] * mGlu * mFru - (k[4] + k[6] + k[8]) * mGlu;
		/* g(Fru).s-1 */
		yDot[i + 3] = 0.5 * k[0] * mSuc + k[2] * mSor + k[4] * mGlu - k[5] * mFru - 0.5 * k[1] * mGlu * mFru - rF * 0.421;
		/* g(Sta).s-1 */
		yDot[i + 4] = k[6] * mGlu - k[7] * mSta;
		/* g(Syn).s-1 */
		yDot[i + 5] = k[8] * mGlu;
		// Each of the six rates is checked with Util.assertIsFinite before the integrator uses it.
		for (int j = i; j < i + 6; j++) {
			Util.assertIsFinite(yDot[j]);
		}
	}
}
