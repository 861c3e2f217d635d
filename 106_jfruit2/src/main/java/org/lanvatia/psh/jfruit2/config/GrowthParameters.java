/*
 * Holds the growth section's values, all read-only through getters, and getSection names the
 * section "growth". They are an odeMethod code, six boolean switches, seven integer function codes
 * and many doubles.
 */
package org.lanvatia.psh.jfruit2.config;

/** Parameters of the growth section. */
public class GrowthParameters extends Parameters {
    /**
     * Pins the serialization version id, so Java serialization does not compute one from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    private int odeMethod;
    /**
     * A boolean never assigned stays false, so it reads the same as one set to off.
     */
    private boolean elasticity;
    private boolean stone;
    private boolean pedicel;
    private boolean calculPhi;
    private boolean calculLx;
    private boolean calculLx1Lp1;
    /**
     * Integer codes never assigned stay 0, which cannot be told apart from an explicit 0.
     */
    private int yFunc;
    private int ssratFunc;
    private int ctcsFunc;
    private int piF0Func;
    private int rhoFunc;
    private int sigmaPFunc;
    private int uaFunc;
    /**
     * Doubles never assigned read as 0.0, so a zero may mean unset as well as zero.
     */
    private double w0;
    private double pF0;
    private double stot0;
    private double share1;
    private double share2;
    private double noysf1;
    private double noysf2;
    private double aWt;
    private double bWt;
    private double cWt;
    private double gamma;
    private double eta;
    private double phi;
    private double phiMin;
    private double phiMax;
    private double k;
    private double t0;
    private double t1;
    private double y;
    private double aY;
    private double yMin;
    private double yMax;
    private double tyMin;
    private double tyMax;
    private double ax;
    private double ap;
    private double lx;
    private double lxMin;
    private double lxAsy;
    private double kx;
    private double tx;
    private double lp;
    private double lx1;
    private double lp1;
    private double cMin1;
    private double tMax1;
    private double assrat;
    private double bssrat;
    private double tssrat;
    private double apaa;
    private double bpaa;
    private double piF0;
    private double piP0;
    private double rho0;
    private double kRho;
    private double rhoMin;
    private double qm293;
    private double q10;
    private double qg;
    private double el;
    private double sigmaP;
    private double sigmaX;
    private double ps;
    private double nuM;
    private double km;
    private double tstar;
    private double tauA;
    private double tauS;
    private double delta;
    private double fpow;

    @Override
    public String getSection() {
        return "growth";
    }

    public int getOdeMethod() {
        return odeMethod;
    }

    /**
     * JavaBeans accepts a get prefix for a boolean, so this still reads as property elasticity.
     */
    public boolean getElasticity() {
        return elasticity;
    }

    public boolean getStone() {
        return stone;
    }

    public boolean getPedicel() {
        return pedicel;
    }

    public boolean getCalculPhi() {
        return calculPhi;
    }

    public boolean getCalculLx() {
        return calculLx;
    }

    public boolean getCalculLx1Lp1() {
        return calculLx1Lp1;
    }

    /**
     * Bean introspection names this property YFunc, keeping both capitals, because the two letters
     * after get are upper case.
     */
    public int getYFunc() {
        return yFunc;
    }

    public int getSsratFunc() {
        return ssratFunc;
    }

    public int getCtcsFunc() {
        return ctcsFunc;
    }

    public int getPiF0Func() {
        return piF0Func;
    }

    public int getRhoFunc() {
        return rhoFunc;
    }

    public int getSigmaPFunc() {
        return sigmaPFunc;
    }

    public int getUaFunc() {
        return uaFunc;
    }

    public double getW0() {
        return w0;
    }

    /**
     * By the same rule this property is PF0, not pF0.
     */
    public double getPF0() {
        return pF0;
    }

    public double getStot0() {
        return stot0;
    }

    public double getShare1() {
        return share1;
    }

    public double getShare2() {
        return share2;
    }

    public double getNoysf1() {
        return noysf1;
    }

    public double getNoysf2() {
        return noysf2;
    }

    /**
     * getAWt, getBWt and getCWt give the properties AWt, BWt and CWt by the same rule.
     */
    public double getAWt() {
        return aWt;
    }

    public double getBWt() {
        return bWt;
    }

    public double getCWt() {
        return cWt;
    }

    public double getGamma() {
        return gamma;
    }

    public double getEta() {
        return eta;
    }

    /**
     * getPhi returns the double phi; getCalculPhi is the separate boolean.
     */
    public double getPhi() {
        return phi;
    }

    public double getPhiMin() {
        return phiMin;
    }

    public double getPhiMax() {
        return phiMax;
    }

    /**
     * getK gives property k, separate from kRho, kx and km.
     */
    public double getK() {
        return k;
    }

    public double getT0() {
        return t0;
    }

    public double getT1() {
        return t1;
    }

    /**
     * getY returns the double y, separate from the integer code yFunc.
     */
    public double getY() {
        return y;
    }

    /**
     * This gives property AY; getYMin and getYMax that follow give YMin and YMax.
     */
    public double getAY() {
        return aY;
    }

    public double getYMin() {
        return yMin;
    }

    public double getYMax() {
        return yMax;
    }

    public double getTyMin() {
        return tyMin;
    }

    public double getTyMax() {
        return tyMax;
    }

    public double getAx() {
        return ax;
    }

    public double getAp() {
        return ap;
    }

    /**
     * getLx returns the double lx, while getCalculLx returns a separate boolean.
     */
    public double getLx() {
        return lx;
    }

    public double getLxMin() {
        return lxMin;
    }

    public double getLxAsy() {
        return lxAsy;
    }

    public double getKx() {
        return kx;
    }

    public double getTx() {
        return tx;
    }

    public double getLp() {
        return lp;
    }

    /**
     * lx1 and lp1 each have their own getter, besides the single boolean calculLx1Lp1.
     */
    public double getLx1() {
        return lx1;
    }

    public double getLp1() {
        return lp1;
    }

    /**
     * getCMin1 and getTMax1 likewise give CMin1 and TMax1.
     */
    public double getCMin1() {
        return cMin1;
    }

    public double getTMax1() {
        return tMax1;
    }

    public double getAssrat() {
        return assrat;
    }

    public double getBssrat() {
        return bssrat;
    }

    public double getTssrat() {
        return tssrat;
    }

    public double getApaa() {
        return apaa;
    }

    public double getBpaa() {
        return bpaa;
    }

    /**
     * getPiF0 returns the double piF0, distinct from the integer code from getPiF0Func.
     */
    public double getPiF0() {
        return piF0;
    }

    public double getPiP0() {
        return piP0;
    }

    public double getRho0() {
        return rho0;
    }

    /**
     * The lowercase k keeps the bean property named kRho, like the field; getKRho would give KRho.
     */
    public double getkRho() {
        return kRho;
    }

    public double getRhoMin() {
        return rhoMin;
    }

    public double getQm293() {
        return qm293;
    }

    public double getQ10() {
        return q10;
    }

    public double getQg() {
        return qg;
    }

    public double getEl() {
        return el;
    }

    /**
     * The double sigmaP is separate from the integer code sigmaPFunc.
     */
    public double getSigmaP() {
        return sigmaP;
    }

    public double getSigmaX() {
        return sigmaX;
    }

    public double getPs() {
        return ps;
    }

    public double getNuM() {
        return nuM;
    }

    public double getKm() {
        return km;
    }

    public double getTstar() {
        return tstar;
    }

    public double getTauA() {
        return tauA;
    }

    public double getTauS() {
        return tauS;
    }

    public double getDelta() {
        return delta;
    }

    public double getFpow() {
        return fpow;
    }
}
