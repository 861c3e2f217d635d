/*
 * Holds the citrate section's values, exposed only through getters; getSection names the section
 * "citrate".
 */
package org.lanvatia.psh.jfruit2.config;

/** Parameters of the citrate section. */
public class CitrateParameters extends Parameters {
    /**
     * Pins the serialization version id, so Java serialization does not compute one from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unset fields keep Java's defaults, 0 or 0.0, and each getter's JavaBeans property name
     * equals its field's name; for example, getK10 gives k10.
     */
    private int odeMethod;
    private double cit0;
    private double k10;
    private double k30;
    private double k40;
    private double k50;
    private double m1;
    private double m3;
    private double m4;
    private double m5;
    private double malCyt;
    private double pyrCyt;

    @Override
    public String getSection() {
        return "citrate";
    }

    public int getOdeMethod() {
        return odeMethod;
    }

    public double getCit0() {
        return cit0;
    }

    public double getK10() {
        return k10;
    }

    public double getK30() {
        return k30;
    }

    public double getK40() {
        return k40;
    }

    public double getK50() {
        return k50;
    }

    public double getM1() {
        return m1;
    }

    public double getM3() {
        return m3;
    }

    public double getM4() {
        return m4;
    }

    public double getM5() {
        return m5;
    }

    public double getMalCyt() {
        return malCyt;
    }

    public double getPyrCyt() {
        return pyrCyt;
    }
}
