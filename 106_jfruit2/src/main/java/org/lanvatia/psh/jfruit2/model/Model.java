package org.lanvatia.psh.jfruit2.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A fruit model advanced one input line at a time: init sets the state of the first line, compute
 * integrates it to the current line, getOutput reports it.
 */
public interface Model extends Serializable {
    /** The application logger the models write to. */
    Logger logger = LoggerFactory.getLogger("org.lanvatia.psh.jfruit2");

    /** Sets the starting state from the parameters and the first input line. */
    void init();

    /** Advances the state from the previous input line to the current one. */
    void compute();

    /** Gives the model the other models of the run. */
    void link(ArrayList<Model> fms);

    /** @return the outputs of the current state, getOLength() values */
    double[] getOutput();

    int getOLength();
}
