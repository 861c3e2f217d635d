/*
 * The states of a util run; RUNNING until it ends.
 */
package com.alrito.common.utilities.runs;

public enum NamaUtilRunStatus {
    RUNNING, SUCCEEDED, FAILED
}
