/*
 * Holds the keys of the "sugar2" section; Parameters.write fills each non-static, non-transient
 * field from "sugar2.<field>", reads ka, kb and kc as lists of numbers, and accepts odeMethod only
 * as 1, 2 or 4.
 */
package org.lanvatia.psh.jfruit2.config;

/** Parameters of the sugar2 section. */
public class Sugar2Parameters extends Parameters {
    private static final long serialVersionUID = 1L;

    private int odeMethod;
    private double s0;
    private double cSuc0;
    private double cSor0;
    private double cGlu0;
    private double cFru0;
    private double cSta0;
    private double sigmaDM;
    private double[] ka;
    private double[] kb;
    private double[] kc;
    /** Working rate constants, overwritten by each Sugar2.sugar call. */
    private transient double[] k;
    private double lambdaS;
    private double tRef;

    @Override
    public String getSection() {
        return "sugar2";
    }

    public int getOdeMethod() {
        return odeMethod;
    }

    public double getS0() {
        return s0;
    }

    public double getCSuc0() {
        return cSuc0;
    }

    public double getCSor0() {
        return cSor0;
    }

    public double getCGlu0() {
        return cGlu0;
    }

    public double getCFru0() {
        return cFru0;
    }

    public double getCSta0() {
        return cSta0;
    }

    public double getSigmaDM() {
        return sigmaDM;
    }

    /**
     * Made on first use with nine slots because k is transient: write never fills it, export never
     * lists it, and it is null on a new or deserialized object.
     */
    public double[] getK() {
        if (k == null) {
            k = new double[9];
        }
        return k;
    }

    /**
     * j indexes the list read from sugar2.ka; an index past its length throws
     * ArrayIndexOutOfBoundsException.
     */
    public double getKa(int j) {
        return ka[j];
    }

    public double getKb(int j) {
        return kb[j];
    }

    public double getKc(int j) {
        return kc[j];
    }

    public double getLambdaS() {
        return lambdaS;
    }

    public double getTRef() {
        return tRef;
    }
}
