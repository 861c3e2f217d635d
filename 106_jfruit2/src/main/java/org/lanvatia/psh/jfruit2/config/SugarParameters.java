/*
 * Holds the keys of the "sugar" section, filled by Parameters.write from "sugar.<field>" in
 * declaration order, which is also the order that print and toR list them in.
 */
package org.lanvatia.psh.jfruit2.config;

/** Parameters of the sugar section. */
public class SugarParameters extends Parameters {
    private static final long serialVersionUID = 1L;

    /**
     * Write accepts only 1, 2 or 4; as the first field it is exported right after the three
     * jfruit2 entries, at index 3 of the name list.
     */
    private int odeMethod;
    private double dD0;
    private double cSol0;
    private double cSta0;
    private double sigmaDM;
    private double baseTemp;
    private double upTemp;
    /**
     * Int keys are parsed as doubles and then truncated, so a value of "2.7" is stored as 2.
     */
    private int k3Func;
    private int k5mFunc;
    /**
     * Boolean key: write accepts true or false in any case, or 1 or 0; export turns it into 1.0 or
     * 0.0.
     */
    private boolean modWc;
    private double a;
    private double b;
    private double c;
    private double alpha;
    private double beta;
    private double gamma;
    private double as;
    private double bs;
    private double cs;
    private double ks;
    private double k5;
    private double k5m0;
    private double lambda;
    private double tau3;
    private double tau5m;
    private double u5m;

    @Override
    public String getSection() {
        return "sugar";
    }

    public int getOdeMethod() {
        return odeMethod;
    }

    public double getDD0() {
        return dD0;
    }

    public double getCSol0() {
        return cSol0;
    }

    public double getCSta0() {
        return cSta0;
    }

    public double getSigmaDM() {
        return sigmaDM;
    }

    public double getBaseTemp() {
        return baseTemp;
    }

    public double getUpTemp() {
        return upTemp;
    }

    public int getK3Func() {
        return k3Func;
    }

    public int getK5mFunc() {
        return k5mFunc;
    }

    public boolean getModWc() {
        return modWc;
    }

    public double getA() {
        return a;
    }

    public double getB() {
        return b;
    }

    public double getC() {
        return c;
    }

    public double getAlpha() {
        return alpha;
    }

    public double getBeta() {
        return beta;
    }

    public double getGamma() {
        return gamma;
    }

    public double getAs() {
        return as;
    }

    public double getBs() {
        return bs;
    }

    public double getCs() {
        return cs;
    }

    public double getKs() {
        return ks;
    }

    public double getK5() {
        return k5;
    }

    public double getK5m0() {
        return k5m0;
    }

    public double getLambda() {
        return lambda;
    }

    public double getTau3() {
        return tau3;
    }

    public double getTau5m() {
        return tau5m;
    }

    public double getU5m() {
        return u5m;
    }
}
