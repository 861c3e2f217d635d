/*
 * Holds the keys of the "jfruit2" section, which Parameters.write fills by reflection, one key per
 * field.
 */
package org.lanvatia.psh.jfruit2.config;

/** Parameters of the jfruit2 section. */
public class Jfruit2Parameters extends Parameters {
    private static final long serialVersionUID = 1L;

    /**
     * Model code: 1 growth, 2 sugar, 3 sugar2, 4 citrate; writeAndCheck rejects any other value.
     */
    private int active;
    private double age2Minute;
    private boolean exitOnError;

    @Override
    public String getSection() {
        return "jfruit2";
    }

    public int getActive() {
        return active;
    }

    public double getAge2Minute() {
        return age2Minute;
    }

    public boolean getExitOnError() {
        return exitOnError;
    }
}
