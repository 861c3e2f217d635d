/*
 * Holds the settings of a run and the parameter sets built from them. The settings come from an
 * XML parameter file (<jfruit2><active>..</active>..</jfruit2><sugar>..</sugar>..., one element a
 * parameter) or from an R data.frame with the columns "name" ("section.parameter") and "value".
 * writeAndCheck writes them into the "jfruit2" set and the set of the active model and checks
 * them; only then is the factory valid.
 */
package org.lanvatia.psh.jfruit2.config;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.configuration2.XMLConfiguration;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.apache.commons.configuration2.io.FileHandler;
import org.rosuda.REngine.REXP;
import org.rosuda.REngine.REXPDouble;
import org.rosuda.REngine.REXPMismatchException;
import org.rosuda.REngine.REXPString;
import org.rosuda.REngine.RList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParametersFactory implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger("org.lanvatia.psh.jfruit2");

    /** Model codes of jfruit2.active. */
    public static final int GROWTH = 1, SUGAR = 2, SUGAR2 = 3, CITRATE = 4;

    private final Map<String, String> values = new LinkedHashMap<String, String>();
    private final Jfruit2Parameters jfruit2Param = new Jfruit2Parameters();
    private final GrowthParameters growthParam = new GrowthParameters();
    private final SugarParameters sugarParam = new SugarParameters();
    private final Sugar2Parameters sugar2Param = new Sugar2Parameters();
    private final CitrateParameters citrateParam = new CitrateParameters();
    private boolean valid;

    /**
     * Reads the settings of an XML parameter file.
     * @param encoding the file's encoding, or null for the one its declaration gives
     */
    public void load(File file, String encoding) throws ConfigurationException {
        XMLConfiguration xml = new XMLConfiguration();
        FileHandler handler = new FileHandler(xml);
        handler.setEncoding(encoding);
        handler.load(file);
        values.clear();
        valid = false;
        for (Iterator<String> keys = xml.getKeys(); keys.hasNext();) {
            String key = keys.next();
            values.put(key, xml.getString(key));
        }
    }

    /** Reads the settings of an R data.frame of "name" and "value" columns. */
    public void fromR(RList dataframe) throws REXPMismatchException {
        String[] names = dataframe.at("name").asStrings();
        String[] texts = dataframe.at("value").asStrings();
        values.clear();
        valid = false;
        for (int i = 0; i < names.length; i++) {
            values.put(names[i], texts[i]);
        }
    }

    /** The set of the active model, after {@link #writeAndCheck()}. */
    private Parameters active() throws ConfigurationException {
        switch (jfruit2Param.getActive()) {
        case GROWTH:
            return growthParam;
        case SUGAR:
            return sugarParam;
        case SUGAR2:
            return sugar2Param;
        case CITRATE:
            return citrateParam;
        default:
            throw new ConfigurationException("jfruit2.active must be 1 (growth), 2 (sugar), 3 (sugar2) or 4 (citrate)");
        }
    }

    /**
     * Writes the settings into the parameter sets in use and checks them.
     * @throws ConfigurationException naming what is missing or wrong
     */
    public void writeAndCheck() throws ConfigurationException {
        valid = false;
        jfruit2Param.write(values);
        if (jfruit2Param.getAge2Minute() <= 0) {
            throw new ConfigurationException("jfruit2.age2Minute must be positive");
        }
        active().write(values);
        valid = true;
    }

    /** Logs every parameter in use. */
    public void print() throws ConfigurationException {
        List<String> names = new ArrayList<String>();
        List<Double> numbers = new ArrayList<Double>();
        jfruit2Param.export(names, numbers);
        active().export(names, numbers);
        for (int i = 0; i < names.size(); i++) {
            logger.info(names.get(i) + " = " + numbers.get(i));
        }
    }

    /** @return the parameters in use as an R data.frame of "name" and "value" */
    public REXP toR() throws ConfigurationException, REXPMismatchException {
        List<String> names = new ArrayList<String>();
        List<Double> numbers = new ArrayList<Double>();
        jfruit2Param.export(names, numbers);
        active().export(names, numbers);
        double[] v = new double[numbers.size()];
        for (int i = 0; i < v.length; i++) {
            v[i] = numbers.get(i);
        }
        return REXP.createDataFrame(new RList(new REXP[] { new REXPString(names.toArray(new String[0])), new REXPDouble(v) },
                new String[] { "name", "value" }));
    }

    public boolean isValid() {
        return valid;
    }

    public Jfruit2Parameters getJfruit2Param() {
        return jfruit2Param;
    }

    public GrowthParameters getGrowthParam() {
        return growthParam;
    }

    public SugarParameters getSugarParam() {
        return sugarParam;
    }

    public Sugar2Parameters getSugar2Param() {
        return sugar2Param;
    }

    public CitrateParameters getCitrateParam() {
        return citrateParam;
    }
}
