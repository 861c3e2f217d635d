/*
 * Defines a two-equation test system for a CMA-ES search, together with its settings. value maps a
 * point to the two residuals, and the getters supply the start point, the per-coordinate initial
 * sigma, the population size and unbounded limits. At (1, 1) both residuals are zero: 1 + 1 - 2
 * and exp(0) + 1 - 2.
 */
package org.lanvatia.psh.jfruit2.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import org.apache.commons.math3.analysis.MultivariateVectorFunction;
import org.apache.commons.math3.optim.InitialGuess;
import org.apache.commons.math3.optim.SimpleBounds;
import org.apache.commons.math3.optim.nonlinear.scalar.noderiv.CMAESOptimizer;

/**
 * Generic problem between two responses. A solution lies at (1, 1).
 */
public class DslnexProblem implements MultivariateVectorFunction, Serializable {
	/** generated */
	private static final long serialVersionUID = 5286613858199340171L;
	private final int dim = 2;
	/**
	 * Shared array rewritten by setInitialGuess before each InitialGuess is built.
	 */
	private final double[] startPoint = {0, 0}; // x initial value
	private final double[] s = {1, 0.5}; // initial standard deviation
	private transient InitialGuess initialGuess;
	private transient CMAESOptimizer.Sigma sigma;
	private transient CMAESOptimizer.PopulationSize populationSize;
	private transient SimpleBounds bounds;
	
	/** Gets the start point. */
	public InitialGuess getInitialGuess() {
		return initialGuess;
	}
	/** Set start point values */
	public void setInitialGuess(double x1, double x2) {
		startPoint[0] = x1;
		startPoint[1] = x2;
		initialGuess = new InitialGuess(startPoint);
	}
	/** Gets the initial standard deviation. */
	public CMAESOptimizer.Sigma getSigma() {
		return sigma;
	}
	/** Gets the population size. */
	public CMAESOptimizer.PopulationSize getPopulationSize() {
		return populationSize;
	}
	/** Gets the bounds. */
	public SimpleBounds getBounds() {
		return bounds;
	}
	
	public DslnexProblem() {
		this.setInitialGuess(2, 0.5);
		this.sigma = new CMAESOptimizer.Sigma(s);
		// For two dimensions this is ceil(4 + 3 ln 2) = ceil(6.08) = 7.
		int ps = (int) Math.ceil(4 + 3*Math.log(dim));
		this.populationSize = new CMAESOptimizer.PopulationSize(ps);
		this.bounds = SimpleBounds.unbounded(dim);
	}
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.initialGuess = new InitialGuess(startPoint);
		this.sigma = new CMAESOptimizer.Sigma(s);
		this.populationSize = new CMAESOptimizer.PopulationSize((int) Math.ceil(4 + 3*Math.log(dim)));
		this.bounds = SimpleBounds.unbounded(dim);
	}
	/** {@inheritDoc} */
	@Override
	public double[] value(double[] x) throws IllegalArgumentException {
		// Only x[0] and x[1] are read; the first residual is zero on a circle of radius sqrt(2),
		// and the second depends on x[1] alone.
		double y[] = new double[2];
		y[0] = Math.pow(x[0], 2) + Math.pow(x[1], 2) - 2;
		y[1] = Math.exp(x[1]-1) + Math.pow(x[1], 3) - 2;
		return y;
	}
}
