/*
 * The input series of a run, one line per time step: the first column is the age (in the unit
 * that jfruit2.age2Minute turns into minutes), the others are the data series the active model
 * reads by column number. Lines must be evenly spaced, since the models take one integrator step
 * per line. A cursor marks the current line; getData(column, tM) interpolates linearly between
 * lines for the times the integrator asks for in between.
 */
package org.lanvatia.psh.jfruit2.data;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.lanvatia.psh.jfruit2.config.ParametersFactory;
import org.rosuda.REngine.REXPMismatchException;
import org.rosuda.REngine.RList;

public class Input implements Serializable {
    private static final long serialVersionUID = 1L;

    private final ParametersFactory paramFct;
    private final double age2Minute;
    private double[] ageM = new double[0];
    private double[][] data = new double[0][];
    private int line;

    public Input(ParametersFactory paramFct) {
        this.paramFct = paramFct;
        this.age2Minute = paramFct.getJfruit2Param().getAge2Minute();
    }

    /** The number of data columns the active model reads. */
    private int columnsNeeded() {
        switch (paramFct.getJfruit2Param().getActive()) {
        case ParametersFactory.GROWTH:
            return paramFct.getGrowthParam().getPiF0Func() == 2 ? 6 : 5;
        case ParametersFactory.SUGAR2:
            return 3;
        case ParametersFactory.CITRATE:
            return 4;
        default:
            return 5;
        }
    }

    /**
     * Reads lines firstLine to lastLine (1 = the first line after the header) of a text file whose
     * values are separated by ';', ',', tabs or spaces.
     * @return the last line read: lastLine, or the file's last line when lastLine is 0 or beyond it
     */
    public int fromFile(File file, int firstLine, int lastLine) throws IOException {
        List<String> text = Files.readAllLines(file.toPath());
        List<double[]> rows = new ArrayList<double[]>();
        int end = lastLine <= 0 || lastLine > text.size() - 1 ? text.size() - 1 : lastLine;
        for (int n = Math.max(firstLine, 1); n <= end; n++) {
            String row = text.get(n).trim();
            if (row.isEmpty()) {
                continue;
            }
            String[] cells = row.split("[;,\\t ]+");
            double[] values = new double[cells.length];
            for (int c = 0; c < cells.length; c++) {
                values[c] = Double.parseDouble(cells[c]);
            }
            rows.add(values);
        }
        set(rows);
        return end;
    }

    /** Reads lines firstLine to lastLine (1-based) of an R data.frame whose first column is the age. */
    public void fromR(RList dataframe, int firstLine, int lastLine) throws REXPMismatchException {
        double[][] columns = new double[dataframe.size()][];
        for (int c = 0; c < columns.length; c++) {
            columns[c] = dataframe.at(c).asDoubles();
        }
        List<double[]> rows = new ArrayList<double[]>();
        for (int n = Math.max(firstLine, 1); n <= Math.min(lastLine, columns[0].length); n++) {
            double[] values = new double[columns.length];
            for (int c = 0; c < columns.length; c++) {
                values[c] = columns[c][n - 1];
            }
            rows.add(values);
        }
        set(rows);
    }

    private void set(List<double[]> rows) {
        double[] ages = new double[rows.size()];
        double[][] series = new double[rows.size()][];
        for (int n = 0; n < rows.size(); n++) {
            double[] row = rows.get(n);
            if (row.length < columnsNeeded() + 1) {
                throw new IllegalArgumentException("Input line " + (n + 1) + " has " + (row.length - 1)
                        + " data columns, the model needs " + columnsNeeded());
            }
            ages[n] = row[0] * age2Minute;
            series[n] = java.util.Arrays.copyOfRange(row, 1, row.length);
            if (n > 1 && Math.abs((ages[n] - ages[n - 1]) - (ages[1] - ages[0])) > 1e-9 * Math.abs(ages[1])) {
                throw new IllegalArgumentException("Input line " + (n + 1) + " breaks the constant time step");
            }
        }
        ageM = ages;
        data = series;
        line = 0;
    }

    /** @return whether at least two lines, i.e. one time step, are loaded */
    public boolean isValid() {
        return ageM.length >= 2 && ageM[1] > ageM[0];
    }

    public int getLength() {
        return ageM.length;
    }

    public double getAge2Minute() {
        return age2Minute;
    }

    /** Goes back to the first line. */
    public void resetLine() {
        line = 0;
    }

    /** Goes to the next line; @return false at the last line */
    public boolean nextLine() {
        if (line + 1 >= ageM.length) {
            return false;
        }
        line++;
        return true;
    }

    /** @return the age of the current line, in minutes */
    public double getAgeM() {
        return ageM[line];
    }

    /** @return the time step between two lines, in minutes */
    public double getDelta() {
        return ageM[1] - ageM[0];
    }

    /** @return the value of a data column on the current line */
    public double getData(int column) {
        return data[line][column];
    }

    /** @return the value of a data column at a time in minutes, linear between lines, held outside them */
    public double getData(int column, double tM) {
        if (tM <= ageM[0]) {
            return data[0][column];
        }
        int last = ageM.length - 1;
        if (tM >= ageM[last]) {
            return data[last][column];
        }
        int n = (int) Math.floor((tM - ageM[0]) / getDelta());
        n = Math.min(n, last - 1);
        double f = (tM - ageM[n]) / (ageM[n + 1] - ageM[n]);
        return data[n][column] + f * (data[n + 1][column] - data[n][column]);
    }
}
