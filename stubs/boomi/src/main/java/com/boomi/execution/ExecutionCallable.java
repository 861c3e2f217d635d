// Stand-in for the Boomi Atom's ExecutionCallable (not served): only the members this project calls.
package com.boomi.execution;

import com.boomi.process.shape.ConnectorShape;

/** Runs a process's steps; the engine keeps the running step in a private field. */
public class ExecutionCallable {

    private final ConnectorShape _currentShape;
    private final int currentStepNumber;

    public ExecutionCallable(ConnectorShape currentShape, int currentStepNumber) {
        this._currentShape = currentShape;
        this.currentStepNumber = currentStepNumber;
    }

    public int getCurrentStepNumber() {
        return currentStepNumber;
    }
}
