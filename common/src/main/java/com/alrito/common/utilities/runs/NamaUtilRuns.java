package com.alrito.common.utilities.runs;

public class NamaUtilRuns {

    public static void bind(NamaUtilRun arg0) {
    }

    public static void unbind() {
    }

    public static void all() {
    }

    public static NamaUtilRun find(String arg0) {
        return null;
    }

    public static boolean removeFinished(String arg0) {
        return false;
    }

    public static void removeAllFinished() {
    }

    public static boolean isRunOfTier(String arg0, String arg1) {
        return false;
    }

    public static NamaUtilRun runningWithKey(Object arg0) {
        return null;
    }

    public static NamaUtilRuns register(String arg0, String arg1, String arg2, Object arg3) {
        return null;
    }

    public NamaUtilRuns startedBy(String arg0, String arg1) {
        return this;
    }
}
