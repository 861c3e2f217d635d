/*
 * The outputs of a run, one row per input line: the age (in the input's unit) and the active
 * model's outputs, plus the counts of errors met. It goes back to R as a data.frame or into a
 * ';'-separated text file.
 */
package org.lanvatia.psh.jfruit2.data;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Locale;

import org.lanvatia.psh.jfruit2.config.ParametersFactory;
import org.rosuda.REngine.REXP;
import org.rosuda.REngine.REXPDouble;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.REngineException;
import org.rosuda.REngine.REXPMismatchException;
import org.rosuda.REngine.RList;

public class Result implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Output names of each model, in the order of its getOutput. */
    private static final String[][] NAMES = {
        {},
        { "piP", "piV", "pP", "pV", "sfStone", "aF", "ctcs", "piF", "tF", "cV", "ua", "ux1", "up1", "khx", "khp",
          "ux", "up", "masfls", "pasfls", "rM", "rG", "w", "s", "pF1", "pF2", "pF", "v" },
        { "dD", "mSol", "mSta", "mSyn", "cSolDM", "cStaDM", "cSolFM", "cStaFM" },
        { "mSuc", "mSor", "mGlu", "mFru", "mSta", "mSyn" },
        { "cit", "cCitW", "cCit", "cCitS" } };

    private double[][] rows;
    private int count;
    private double age2Minute;
    private String[] names;
    private int nbError;
    private int nbNotFinite;

    /** Makes room for the given number of lines of the active model's outputs. */
    public void init(int length, double age2Minute, int active) {
        if (active < ParametersFactory.GROWTH || active > ParametersFactory.CITRATE) {
            throw new IllegalArgumentException("No model " + active);
        }
        this.names = NAMES[active];
        this.rows = new double[length][];
        this.age2Minute = age2Minute;
        this.count = 0;
    }

    /** Records the outputs of the line at the given age in minutes. */
    public void add(double ageM, double[] output) {
        double[] row = new double[output.length + 1];
        row[0] = ageM / age2Minute;
        System.arraycopy(output, 0, row, 1, output.length);
        rows[count++] = row;
    }

    public int getCount() {
        return count;
    }

    /** @return the value of an output ("age" or a model output) on a recorded line */
    public double get(int line, String name) {
        if (name.equals("age")) {
            return rows[line][0];
        }
        for (int c = 0; c < names.length; c++) {
            if (names[c].equals(name)) {
                return rows[line][c + 1];
            }
        }
        throw new IllegalArgumentException("No output " + name);
    }

    public void incNbError() {
        nbError++;
    }

    public void incNbNotFinite() {
        nbNotFinite++;
    }

    public int getNbError() {
        return nbError;
    }

    public int getNbNotFinite() {
        return nbNotFinite;
    }

    /** Assigns the results to an R data.frame of the given name. */
    public void toR(String name, REngine engine) throws REngineException, REXPMismatchException {
        REXP[] columns = new REXP[names.length + 1];
        String[] columnNames = new String[names.length + 1];
        for (int c = 0; c <= names.length; c++) {
            double[] column = new double[count];
            for (int n = 0; n < count; n++) {
                column[n] = rows[n][c];
            }
            columns[c] = new REXPDouble(column);
            columnNames[c] = c == 0 ? "age" : names[c - 1];
        }
        engine.assign(name, REXP.createDataFrame(new RList(columns, columnNames)));
    }

    /** Writes the results as ';'-separated text with a header line. */
    public void toFile(File file) throws IOException {
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("age;" + String.join(";", names));
            for (int n = 0; n < count; n++) {
                StringBuilder line = new StringBuilder();
                for (int c = 0; c < rows[n].length; c++) {
                    line.append(c == 0 ? "" : ";").append(String.format(Locale.ROOT, "%.6g", rows[n][c]));
                }
                out.println(line);
            }
        }
    }
}
