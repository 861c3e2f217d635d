package com.alrito.common.utilities.runs;

public class NamaUtilRunStatus {
    public static final String RUNNING = "RUNNING";
}
