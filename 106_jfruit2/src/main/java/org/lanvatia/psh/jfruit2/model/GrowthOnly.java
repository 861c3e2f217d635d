/*
 * Simulates fruit growth as an ODE system over mesocarp sugar s, water w and, when elasticity is
 * on, turgor pF, advanced one input step per call. init sets the starting state from the
 * parameters. compute packs the state, has the integrator run from the previous age to the current
 * age in hours, then unpacks and range-checks the result. Each computeDerivatives call reads the
 * inputs at that instant and writes every intermediate flow and potential into shared fields. When
 * the pedicel is on, value() is solved for cV using fields set earlier in that same call.
 * getOutput returns a snapshot of those fields.
 */
package org.lanvatia.psh.jfruit2.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.solvers.BrentSolver;
import org.apache.commons.math3.analysis.solvers.UnivariateSolver;
import org.apache.commons.math3.exception.NoBracketingException;
import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;
import org.apache.commons.math3.ode.nonstiff.EulerIntegrator;
import org.apache.commons.math3.ode.nonstiff.MidpointIntegrator;
import org.lanvatia.psh.jfruit2.config.GrowthParameters;
import org.lanvatia.psh.jfruit2.config.ParametersFactory;
import org.lanvatia.psh.jfruit2.data.Input;
import org.lanvatia.psh.jfruit2.main.Util;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fruit growth model (water and sugar balance) integrated with an ODE solver.
 * Time passed to the solver is in hours.
 */
public class GrowthOnly implements Model, FirstOrderDifferentialEquations, UnivariateFunction {
	// ------------------------------------------------------------------------
	// PROPERTIES
	// ------------------------------------------------------------------------	
	private static final long serialVersionUID = 5378832725299308713L;
	
	/**
	 * Used only for the warning on apoplasmic storage pasfls.
	 */
	private static final Logger logger = LoggerFactory.getLogger("org.lanvatia.psh.jfruit2");
	
	/**
	 * Parameterization of the model
	 */
	private GrowthParameters p;

	/**
	 * Inputs of the model
	 */
	private Input input;

	/**
	 * Average temperature surrounding the fruit during step dt (K)
	 */
	private double temp;

	/**
	 * air humidity (/)
	 */
	private double ha;

	/**
	 * Indicator of water potential between plant and air (mol.l-1)
	 */
	private double psiX;

	/**
	 * Mean concentration in metabolic compounds (mol.l-1)	
	 */
	private double cpm;

	/**
	 * maximal tangential growth rate
	 */
	private double rho;

	/**
	 * Phloem solute concentration at the beginning of the growth (mol.l-1)
	 */
	private double piF0;

	/**
	 * Phloem osmotic potential (MPa)
	 */
	private double piP;

	/**
	 * pedicel osmotic potential (MPa)
	 */
	private double piV;

	/**
	 * Phloem water potential (MPa) (for psi.x)
	 */
	private double pP;

	/**
	 * pedicel water potential (MPa) (for psi.x)
	 */
	private double pV;

	/**
	 * Sum of free sugars in stone (mol)
	 */
	private double sfStone;

	/**
	 * Fruit surface area
	 */
	private double aF;

	/**
	 * free sugar concentration at the mesocarp level (mol.l-1)
	 */
	private double ctcs;

	/**
	 * osmotic potential of mesocarp (MPa)
	 */
	private double piF;

	/**
	 * Transpiration rate (mol.h-1)
	 */
	private double tF;

	/**
	 * Sucrose content of phloem (mol.l-1)
	 */
	private double cV;

	/**
	 * Assimilate import by phloem (mol.h-1)
	 */
	private double ua;

	/**
	 * phloem-mesocarp assimilate flow by simplastic way (mol.h-1)
	 */
	private double ux1;

	/**
	 * Phloem-mesocarp assimilate flow (mol.h-1)
	 */
	private double up1;

	/**
	 * Well watered hydraulic conductivity (mol2.h-1.MPa-1)
	 */
	private double khx;

	/**
	 * Well watered hydraulic conductivity (mol2.h-1.MPa-1)
	 */
	private double khp;

	/**
	 * Xylem-mesocarp water flow (mol.h-1)
	 */
	private double ux;

	/**
	 * Phloem-mesocarp water flow (mol.h-1)
	 */
	private double up;

	/**
	 * Mesocarp-apoplasm assimilate flow due to osmotic potential gradient (mol.h-1)
	 */
	private double masfls;

	/**
	 * Mesocarp-apoplasm assimilate storage (mol.h-1)
	 */
	private double pasfls;

	/**
	 * Respiration rate (mol.h-1)
	 */
	private double rM;

	/**
	 * Growth rate (mol.h-1)
	 */
	private double rG;

	/** 
	 * water (mol) 
	 */
	private double w;

	/** 	
	 * sugars (mol) 
	 */
	private double s;

	/** 
	 * First candidate value of the fruit turgor pressure
	 */
	private double pF1;

	/** 
	 * Second candidate value of the fruit turgor pressure
	 */
	private double pF2;

	/** 
	 * Fruit turgor pressure
	 */
	private double pF;

	/** 
	 * fruit's water content (FWC) virtual fruit growth (cm3)
	 */
	private double v;

	/**
	 * state variables at the beginning of the growth integration 
	 */
	private final double[] y0;
	/**
	 * state variables at the end of the growth integration
	 */
	private final double[] y1;
	/**
	 * derivatives of the state variables
	 */
	private final double[] yDot;

	/** 
	 * index used to fill the state and output arrays
	 */
	private int i;

	/**
	 * Set on each derivative evaluation; read by calculUa and the time-dependent laws for sigmaP,
	 * phi, lx, lx1 and lp1.
	 */
	private double _t; //t in hours

	/**
	 * Day-based time used by the yF, ssrat, piF and rho laws, e.g. 36 hours gives 1.5 days.
	 */
	private double _tD; //t in days

	/**
	 * Integrator
	 */
	private transient FirstOrderIntegrator integrator;

	/**
	 * Solver for pedicel sugar content
	 */
	private transient UnivariateSolver cVSolver = new BrentSolver(1E-12);

	/**
	 * Rebuilds the transient solver and integrator after deserialization
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Restores the non-transient fields; the solver and integrator are transient, so both are
		// rebuilt below.
		in.defaultReadObject();
		cVSolver = new BrentSolver(1E-12);

		// Input step is in minutes and solver time is in hours, e.g. a delta of 30 minutes gives a
		// fixed step of 0.5 h.
		double step = input.getDelta() / 60.0;

		// Only codes 1, 2 and 4 create an integrator, matching Euler, midpoint and classical
		// Runge-Kutta.
		switch (p.getOdeMethod()) {
		case 1:
			integrator = new EulerIntegrator(step);
			break;
		case 2:
			integrator = new MidpointIntegrator(step);
			break;
		case 4:
			integrator = new ClassicalRungeKuttaIntegrator(step);
		}
	}

	/**
	 * Search bracket for cV: value() must change sign between these bounds or the Brent solver
	 * throws NoBracketingException.
	 */
	private final double cVMin = 0.0;
	private final double cVMax = 0.999;
	/**
	 * Cap on value() evaluations per cV solve.
	 */
	private final int maxIteration = 200;

	// ------------------------------------------------------------------------
	// ALIAS
	// ------------------------------------------------------------------------
	/** Phloem sucrose concentration */
	private double cP;
	/** Elasticity coeff */
	private double phi;
	/** Reflexion coefficient at the phloem level, computed dynamically */
	private double sigmaP;
	/** Yield threshold pressure */
	private double yF;
	/** Free sugar concentration in stone (mol.l-1) */
	private double sStone;
	/** Xylem conductance */
	private double ax;
	/** Phloem conductance */
	private double ap;
	/** Xylem hydraulic conductivity */
	private double lx;
	/** Phloem-pedicel hydraulic conductivity */
	private double lx1;
	/** Phloem-pedicel conductivity (mol2.h-1.MPa-1) */
	private double lp1;
	/** Overall sugar concentration at the mesocarp level (mol.l-1) */
	private double css;
	/** Weight related mesocarp respiration rate (mmol of O2.mol-1.h-1) */
	private double qm;
	/**
	 * One reused buffer: getOutput overwrites and returns this same array, so callers must copy it
	 * before the next call.
	 */
	private double[] output;
	/**
	 * Must equal the number of entries written in getOutput, currently 27.
	 */
	private int oLength;
	/**
	 * State length: 2 for s and w, or 3 when pF is also integrated.
	 */
	private int yLength;

	// ------------------------------------------------------------------------
	// GETTERS
	// ------------------------------------------------------------------------
	public double getSigmaP() {
		return sigmaP;
	}

	public double getaF() {
		return aF;
	}

	@Override
	/** {@inheritDoc} */
	public int getOLength() {
		return oLength;
	}

	/** {@inheritDoc} */
	@Override
	public double[] getOutput() {

		// The order below fixes the meaning of each output column.
		i = 0;
		output[i++] = piP;
		output[i++] = piV;
		output[i++] = pP;
		output[i++] = pV;
		output[i++] = sfStone;	
		output[i++] = aF;
		output[i++] = ctcs;
		output[i++] = piF;
		output[i++] = tF;
		output[i++] = cV;
		output[i++] = ua;
		output[i++] = ux1;
		output[i++] = up1;
		output[i++] = khx;
		output[i++] = khp;
		output[i++] = ux;
		output[i++] = up;
		output[i++] = masfls;
		output[i++] = pasfls;
		output[i++] = rM;
		output[i++] = rG;
		output[i++] = w;
		output[i++] = s;
		output[i++] = pF1;
		output[i++] = pF2;
		output[i++] = pF;
		output[i++] = v;

		return output;
	}

	// ------------------------------------------------------------------------
	// CONSTRUCTORS
	// ------------------------------------------------------------------------
	public GrowthOnly(Input input, ParametersFactory pf) {
		this.input = input;
		this.p = pf.getGrowthParam();

		// The state order s, w, then pF must match compute and computeDerivatives.
		yLength = 2;
		oLength = 27;

		if (p.getElasticity()) {
			++yLength;
		}

		y0 = new double[yLength];
		y1 = new double[yLength];
		yDot = new double[yLength];

		output = new double[oLength];

		// Same integrator choice as readObject, with the step in hours.
		double step = input.getDelta() / 60.0;

		switch (p.getOdeMethod()) {
		case 1:
			integrator = new EulerIntegrator(step);
			break;
		case 2:
			integrator = new MidpointIntegrator(step);
			break;
		case 4:
			integrator = new ClassicalRungeKuttaIntegrator(step);
		}
	}

	@Override
	public void init() {

		// Must run before compute, which packs these fields as the initial state.
		this.w = p.getW0();
		this.pF = p.getPF0();
		double wT = 0;
		// With a stone, sStone is a saturating share of total sugar stot0, and the rest is
		// mesocarp sugar s.
		if (p.getStone()) {
			this.sStone = p.getShare1()
			* (1 - Math.exp(-p.getShare2() * p.getStot0()));
			this.sfStone = p.getNoysf1() + p.getNoysf2() * sStone;
			this.s = p.getStot0() - sStone;
			wT = w + s + sfStone;
		} else {
			this.s = p.getStot0();
			// Without a stone, total weight is a quadratic in w + s.
			wT = p.getAWt() * Math.pow(w + s, 2) + p.getBWt() * (w + s) + p.getCWt();
		}
		// Volume uses densities 1.0 for water and 1.6 for sugar, e.g. w 50 and s 8 give v = 55.
		this.v = w / 1.0 + s / 1.6;

		// Surface area grows as a power of total weight, e.g. gamma 3, wT 16 and eta 0.5 give aF =
		// 12.
		this.aF = p.getGamma() * Math.pow(wT, p.getEta());
		if ((0 >= aF || aF >= 2000)) {
			Util.error("Value out of range : 0 < aF < 2000 (value=" + aF
					+ ")");
		}
		
		this.phi = p.getPhi();
		// Starting sigmaP, evaluated at t = 1 hour.
		this.sigmaP = calculSigmaP(1.0);
		this.yF = p.getY();

	}

	@Override
	public void compute() {

		i = 0;
		y0[i++] = this.s;
		y0[i++] = this.w;
		if (p.getElasticity()) {
			//anterior value of pF
			y0[i++] = this.pF;
		}

		//integrate during one step (in hours)
		double t0 = (input.getAgeM() - input.getDelta()) / 60.0;
		double t = input.getAgeM() / 60.0;
		// The integrator calls computeDerivatives several times, and each call overwrites the
		// shared fields with that trial state.
		integrator.integrate(this, t0, y0, t, y1);

		//compute the derivatives only if we need it
		if (p.getOdeMethod() != 1) {
			// Re-evaluating at the end time with y1 makes the fields reported by getOutput match
			// the end state; with Euler they keep the integrator's last evaluation.
			computeDerivatives(t, y1, yDot);
		}

		//results checking
		i = 0;
		s = y1[i++];
		w = y1[i++];
		if (p.getElasticity()) {
			// Integrated turgor is clipped at zero before it becomes the next starting value.
			pF = Math.max(y1[i++], 0);
		}

		// Bounds checked on the accepted end state only.
		if (0 >= s || s >= 100) {
			Util.error("Value out of range 0 < s < 100 (value=" + s + ")");
		}
		if (0 >= w || w >= 1500) {
			Util.error("Value out of range 0 < w < 1500 (value=" + w + ")");
		}
		if (0 > pF || pF > 50) {
			Util.error("Value out of range 0 <= pF <= 50 (value=" + pF + ")");
		}

	}

	@Override
	public void link(ArrayList<Model> fms) {

	}

	@Override
	public int getDimension() {
		// Must equal the length of y0 and y1.
		return yLength;
	}

	/**
	 * 
	 * Compute the derivatives to feed the ODE solver
	 */
	@Override
	public void computeDerivatives(double t, double[] y, double[] yDot) {
		//t is in hours and we want to deal with other units as minutes in the input	 
		double _tM = t * 60;
		// Input channels are read at time in minutes: temperature, humidity, psiX, cpm, rho and,
		// optionally, piF0.
		temp = input.getData(0, _tM);
		ha = input.getData(1, _tM);
		psiX = input.getData(2, _tM);
		cpm = input.getData(3, _tM);
		rho = input.getData(4, _tM);
		// Channel 5 is read only for piF0Func 2, the only case that uses piF0.
		if (p.getPiF0Func() == 2) {
			piF0 = input.getData(5, _tM);
		}else{
			piF0 = 0;
		}
		_t = t;
		_tD = t/24;
		
		
		//state variables
		i = 0;
		// Writes the trial state into the fields, so calculUa, calculateCoef and value() all see
		// this state.
		this.s = y[i++];
		this.w = y[i++];
		if (p.getElasticity()) {
			//anterior value of pF
			this.pF = y[i++];
		}

		// For example, cpm 0.002 gives cP = 0.6846, inside the accepted (0, 1.5].
		cP = cpm*342.3;
		if ((0 >= cP || cP > 1.5)) {
			Util.error("Value out of range : 0 < cP <= 1.5 (value=" + cP
					+ ")");
		}
		
		// Phloem osmotic potential rises linearly with both temperature and cpm.
		piP = p.getPiP0() + 83.14*temp*cpm;
		if ((0 >= piP || piP > 30)) {
			Util.error("Value out of range : 0 < piP <= 30 (value=" + piP
					+ ")");
		}
		
		pP = psiX + piP;		
		
		if ((0 >= pP || pP > 30)) {
			Util.error("Value out of range : 0 < pP <= 30 (value=" + pP
					+ ")");
		}
		
		// Logistic in hours from phiMax toward phiMin when k > 0, taking their mean at t = t0.
		if (p.getCalculPhi()) {
			phi = p.getPhiMin() + (p.getPhiMax() - p.getPhiMin()) / (1 + Math.exp(p.getK() * (_t - p.getT0())));
		}
		
		sigmaP = calculSigmaP(_t);
		
		// Case 1 is a line through (tyMax, yMax) and (tyMin, yMin) in days, clamped to yMax before
		// tyMax and to yMin after tyMin. Case 2 raises yF with pF. Any other code keeps the
		// previous yF.
		switch (p.getYFunc()) {
		case 1:
			double pte = (p.getYMax() - p.getYMin()) / (p.getTyMax() - p.getTyMin());
			double ordOri = p.getYMax() - pte * p.getTyMax();
			this.yF = pte * _tD + ordOri;

			if (_tD < p.getTyMax()) {
				this.yF = p.getYMax();
			}
			if (_tD > p.getTyMin()) {
				this.yF = p.getYMin();
			}
			break;
		case 2:
			this.yF = p.getY() + p.getAY() * pF;
			break;
		}
		
		//calculation of the sum of aF
		double wT = 0;
		if (p.getStone()) {
			// Uses the sStone field left by the previous evaluation, so this value carries over
			// between evaluations.
			this.sStone = p.getShare1()
			* (1 - Math.exp(-p.getShare2() * (s + sStone)));
			if ((0 >= sStone || sStone > 10)) {
				Util.error("Value out of range : 0 < sStone <= 10 (value=" + sStone
						+ ")");
			}

			this.sfStone = p.getNoysf1() + p.getNoysf2() * sStone;
			wT = w + s + sfStone;
		} else {			
			wT = p.getAWt() * Math.pow(w + s, 2) + p.getBWt() * (w + s) + p.getCWt();
		}
		this.v = w / 1.0 + s / 1.6;
		this.aF = p.getGamma() * Math.pow(wT, p.getEta());
		if ((0 >= aF || aF >= 2000)) {
			Util.error("Value out of range : 0 < aF < 2000 (value=" + aF
					+ ")");
		}
		// Xylem and phloem conductances scale with the current surface area.
		this.ax = p.getAx() * aF;
		this.ap = p.getAp() * aF;
		if (p.getCalculLx()) {
			// Logistic in hours falling from lxMin + lxAsy toward lxMin when kx > 0.
			this.lx = p.getLxMin() + p.getLxAsy() / (1 + Math.exp(p.getKx() * (_t - p.getTx())));
		} else {
			this.lx = p.getLx();
		}
		this.khx = ax * lx;
		this.khp = ap * p.getLp();

		this.lx1 = p.getLx1();
		this.lp1 = p.getLp1();

		if (p.getCalculLx1Lp1()) {
			if (_t < p.getTMax1()) {
				// Linear ramp up to 1 at tMax1, e.g. cMin1 0.2, tMax1 100 and t 50 give a factor
				// of 0.6; after tMax1 both keep their base values.
				double field = p.getCMin1() + (1 - p.getCMin1()) * _t / p.getTMax1();
				this.lx1 *= field;
				this.lp1 *= field;
			}
		}

		double ssrat = 0;
		// Soluble share of sugars: linear, saturating or Gompertz in days; an unlisted code leaves
		// 0 and fails the check below.
		switch (p.getSsratFunc()) {
		case 1:
			ssrat = p.getAssrat() * _tD + p.getBssrat();
			break;
		case 2:
			ssrat = p.getBssrat() * (1 - Math.exp(-_tD * p.getAssrat())) + 0.1;
			break;
		case 3:
			ssrat = p.getBssrat() * Math.exp(-Math.exp((p.getAssrat() * Math.exp(1.0) * (p.getTssrat() - _tD) / p.getBssrat() + 1.0)));
			break;

		}

		if ((0 >= ssrat || ssrat >= 1)) {
			Util.error("Value out of range : 0 < ssrat < 1 (value=" + ssrat
					+ ")");
		}
		// For example, ssrat 0.5, s 8 and w 50 give css = 0.08.
		this.css = ssrat * s / w;

		// The divisor depends on ctcsFunc; an unlisted code keeps the previous ctcs.
		switch (p.getCtcsFunc()) {
		case 1:
			this.ctcs = this.css / 342.3;
			break;
		case 2:
			this.ctcs = this.css / 180.0;
			break;
		}



		double osmf = 83.14*temp*ctcs;
		// Mesocarp osmotic potential: a constant plus sugar term (0), a time-scaled extra solute
		// term (1), or the input channel piF0 (2).
		switch (p.getPiF0Func()) {
		
			case 0:
			//Osmotic potential constant
			this.piF = p.getPiF0() + osmf;
				break;
		case 1:
			double paa = p.getApaa() * _tD + p.getBpaa();
			double osmf_sol = paa * osmf;
			this.piF = osmf_sol + osmf;
			break;
		case 2:

			this.piF = piF0 + osmf;
			break;
		}


		// Saturating vapour term, exponential in temperature in °C; alpha converts it for the
		// transpiration law.
		double pStar = 0.00804817 * Math.exp(0.0546961 * (temp - 273.15));
		double alpha = 18 * pStar / (83.14 * temp);
		// Case 1 decays in days with a floor of rhoMin; case 2 depends on weight wT; any other
		// code keeps rho from input channel 4.
		switch (p.getRhoFunc()) {
		//tangential growth rate exponantially decreasing
		case 1:
			rho = p.getRho0() * Math.exp(-_tD * p.getkRho());
			if (rho < p.getRhoMin()) {
				rho = p.getRhoMin();
			}
			break;

		case 2:
			rho = Math.exp(p.getRhoMin() + p.getRho0() * Math.exp(-wT * p.getkRho()));

			break;

		}

		//transpiration
		this.tF = aF * alpha * rho * (0.996 - ha);
		if ((-0.5 > tF || tF > 125)) {
			Util.error("Value out of range : -0.5 <= tF <= 125 (value=" + tF
					+ ")");
		}
		//mesocarp maintenace respiration rate constant
		this.qm = p.getQm293() * Math.pow(p.getQ10(), (temp - 273.15 - 20.0) / 10.0);

		//Pedicel sugar concentration and osmotic potential
		this.cV = this.cP;
		this.piV = this.piP;

		if (p.getPedicel()) {
			try {
				// value() reads temp, pF, piF, css, khp, ap, lp1, pP and cP, so it must run after
				// all of them are set above.
				this.cV = cVSolver.solve(maxIteration, this, cVMin, cVMax);
			} catch (NoBracketingException e) {
				Util.error(e.getMessage());
				// NaN then propagates into every later flow of this evaluation.
				cV = Double.NaN;
			}
			this.piV = p.getPiP0() + 83.14*temp*cV / 342.3;
		}

		double cS = this.cV;
		// up here still holds the value from the previous evaluation; a negative flow takes the
		// mesocarp concentration css as the carried solute.
		if (up < 0) {
			cS = css;
		}

		this.ua = calculUa(cV);

		// coef = a, b, c, e, f
		double[] coef = calculateCoef(cV, cS, piV);

		this.pV = this.pP;
		if (p.getPedicel()) {
			this.pV = calculatePv(coef, piV);
		}

		//compute up1 and ux1 (physiological value)
		this.up1 = 0.0;
		this.ux1 = 0.0;
		if (p.getPedicel()) {
			up1 = lp1 * (this.pP - pV);
			ux1 = lx1 * (this.pP - piP - (this.pV - piV));


		}

		//equations for the new value of pF
		if (!p.getElasticity()) {
			double aCoef = coef[0];
			double bCoef = coef[1];
			double cCoef = coef[2];

			pF1 = (aCoef + bCoef * pV - cCoef * (piV - piF) + v * phi * yF) / (bCoef + v * phi);

			pF2 = (pV + (aCoef - cCoef * (piV - piF)) / bCoef);

			if (pF2 < 0.0) {
				pF2 = 0.0;
			}

			if (pF1 > yF) {
				pF = pF1;
			} else {
				pF = pF2;
			}
		}

		// Both flows are driven by the pressure difference minus the reflection-weighted osmotic
		// difference.
		this.ux = khx * (pV - pF - p.getSigmaX() * (piV - piF));
		this.up = khp * (pV - pF - sigmaP * (piV - piF));

		if ((-125 >= ux || ux >= 125)) {
			Util.error("Value out of range : -125 < ux < 125 (value=" + ux
					+ ")");
		}

		// The first is solute carried with phloem water; the second is diffusion driven by the cV
		// − css difference.
		this.masfls = (1.0 - sigmaP) * cS * up;
		this.pasfls = ap * p.getPs() * (cV - css);
		//warning if the value of apoplasmic assimilate storage is out of +/- 0.0001
		if (logger.isWarnEnabled() && 1E-4 <= Math.abs(pasfls)) {
			logger.warn("Value out of range : -1e-4 < pasfls < 1e-4 (value=" + pasfls + ")");
		}

		//Used mesocarp assimilates according to growth and maintenance respiration

		double us = ua + masfls + pasfls;

		this.rM = qm * s;
		this.rG = 0.0;
		// Growth respiration takes qg/(1 + qg) of the surplus, e.g. qg 0.2 and a surplus of 1.2
		// give rG = 0.2; with no surplus, rG stays 0.
		if (us - rM >= 0.0) {
			//assuming that respiratory costs of growth qg depends only on newly
			//imported sucrose
			rG = (p.getQg() / (1 + p.getQg())) * (us - rM);
		}
		double rF = rM + rG;

		if (rF <= 0.0) {
			Util.error("Value out of range : 0 < rF (value=" + rF + ")");
		}

		//nonstructural components balance
		double dsDt = us - rF;
		//water balance
		double dwDt = ux + up + 0.6 * rF - tF;

		i = 0;
		yDot[i++] = dsDt;
		yDot[i++] = dwDt;
		if (p.getElasticity()) {
			// Turgor follows the volume rate from both balances scaled by El/v, and relaxes toward
			// yF when above it.
			double dpFDt = (p.getEl() / v) * ((ux + up + 0.6 * rF - tF) / 1.0 + (us - rF) / 1.6);
			//pf does not exceed yf
			if (pF > yF) {
				dpFDt -= p.getEl() * phi * (pF - yF);
			}
			yDot[i++] = dpFDt;
		}
	}

	/*
	 * the root is computed by solving for f(x)=0
	 */
	@Override
	public double value(double cV) {

		// Mirrors the pedicel part of computeDerivatives for a trial cV without writing fields, so
		// the solver has no side effects on the model state.
		double piV = p.getPiP0() + 83.14*temp*cV / 342.3;
		double cS = cV;
		if (up < 0) {
			cS = css;
		}

		double ua = calculUa(cV);

		// coef = a, b, c, e, f
		double uaPrev = this.ua;
		this.ua = ua;
		double[] coef = calculateCoef(cV, cS, piV);
		this.ua = uaPrev;

		double pV = calculatePv(coef, piV);


		double up2 = khp * (pV - pF - sigmaP * (piV - piF));
		double masfls = (1.0 - sigmaP) * cS * up2;
		double pasfls = ap * p.getPs() * (cV - css);

		double us2 = ua + masfls + pasfls;

		// Water flow into the pedicel at the trial pV.
		double up1 = lp1 * (pP - pV);

		//Warning this is diff to the physiological value
		double us1 = up1 * ((cP + cV) / 2.0);

		return us1 - us2;
	}

	/**
	 * Case 1 rises from 0 as tauS·t²; case 2 is logistic and equals 0.5 at t = t1; any other code
	 * returns the constant parameter.
	 */
	private double calculSigmaP(double t) {
		double sigmaP = p.getSigmaP();

		switch (p.getSigmaPFunc()) {
		case 1:
			sigmaP = 1 - Math.exp(-p.getTauS() * t * t);
			break;
		case 2:
			sigmaP = 1 / (1 + Math.exp(-p.getTauS() * (t -p.getT1())));
			break;
		}
		return sigmaP;
	}

	/**
	 * Michaelis-Menten in cV scaled by s, e.g. cV = km gives half of nuM·s. Cases 1 and 2 add a
	 * logistic decline around tstar; case 3 divides by a term that grows with time.
	 */
	private double calculUa(double cV) {
		double ua = 0.0;
		
		switch (p.getUaFunc()) {
		case 1:
			ua = s * p.getNuM() * cV / ((p.getKm() + cV) * (1 + Math.exp((_t - p.getTstar()) / p.getTauA())));
			break;
		case 2:
			ua = Math.pow(1.0 / p.getStot0(), p.getEl()) * (s * p.getNuM() * cV) / ((p.getKm() + cV) * (1 + Math.exp((_t - p.getTstar()) / p.getTauA())));
			break;
		case 3:
			ua = s * p.getNuM() * cV / ((p.getKm() + cV) * (_t + p.getDelta() * Math.pow(p.getStot0(), p.getFpow())));
			break;
		}

		if (ua < 0) {
			Util.error("Value out of range : 0 < ua (value=" + ua + ")");
		}

		return ua;
	}

	/**
	 * a, b and c write the volume rate as a + b(pV − pF) − c(piV − piF), including respiration,
	 * the qg split and transpiration. e and f give pV = e·pF + f from the pedicel water balance,
	 * and both are 0 without a pedicel.
	 */
	private double[] calculateCoef(double cV, double cS, double piV) {

		double prod1 = khx + khp;
		double prod2 = khx + khp * sigmaP;
		double prod3 = ua + ap * p.getPs() * (cV - css);
		double prod4 = cS * (1.0 - sigmaP) * khp;

		double div1 = (0.6 * (qm * s + p.getQg() * prod3) - tF * (1.0 + p.getQg())) / 1.0;
		double div2 = (prod3 - qm * s) / 1.6;
		double aCoef = (div1 + div2) * (1.0 / (1.0 + p.getQg()));

		div1 = (0.6 * p.getQg() * prod4 + prod1 * (1.0 + p.getQg())) / 1.0;
		div2 = (prod4) / 1.6;
		double bCoef = (div1 + div2) * (1.0 / (1.0 + p.getQg()));

		// For c, the solute drag term is weighted once more by sigmaP.
		prod4 *= sigmaP;
		div1 = (0.6 * p.getQg() * prod4 + prod2 * (1.0 + p.getQg())) / 1.0;
		div2 = (prod4) / 1.6;
		double cCoef = (div1 + div2) * (1.0 / (1.0 + p.getQg()));

		double eCoef = p.getPedicel() ? prod1 / (prod1 + lx1 + lp1) : 0.0;
		double fCoef = p.getPedicel() ? (lx1 * (pP - (piP - piV)) + lp1 * pP + prod2 * (piV - piF)) / (prod1 + lx1 + lp1) : 0.0;

		return new double[]{aCoef, bCoef, cCoef, eCoef, fCoef};
	}

	/*
	 * Pedicel water potential from the coefficients coef = [a, b, c, e, f]
	 */
	private double calculatePv(double[] coef, double piV) {
		double aCoef = coef[0];
		double bCoef = coef[1];
		double cCoef = coef[2];
		double eCoef = coef[3];
		double fCoef = coef[4];

		//simple calculation       
		double pV = 0;
		if (p.getElasticity()) {
			// Uses the relation pV = e·pF + f directly, with the integrated pF.
			pV = eCoef * pF + fCoef;
		} else {
			//with pF1
			double pV1 = (eCoef * (aCoef - cCoef * (piV - piF) + v * phi * yF) + fCoef * (bCoef + v * phi)) / (v * phi + bCoef * (1 - eCoef));
			//with pF2
			double pV2Star = (eCoef * (aCoef - cCoef * (piV - piF)) + fCoef * bCoef) / (bCoef * (1 - eCoef));

			double pV2;
			// Flooring at f matches pF2 ≥ 0, since pF = 0 gives pV = f.
			if (pV2Star > fCoef) {
				pV2 = pV2Star;
			} else {
				pV2 = fCoef;
			}

			//a two segment approach to compute pF
			double pF1 = (pV1 - fCoef) / eCoef;
			if (pF1 > yF) {
				pV = pV1;
			} else {
				pV = pV2;
			}
		}

		return pV;
	}

}
