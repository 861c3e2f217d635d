package com.alrito.common.utilities.runs;

import com.alrito.common.utilities.NamaUtil;

public class NamaUtilDescriptors {

    public static String classNameOf(String arg0) {
        return null;
    }

    public static String rawParamsOf(String arg0) {
        return null;
    }

    public static Object specOf(String arg0, String arg1) {
        return null;
    }

    public static NamaUtil instantiate(String arg0) {
        return null;
    }

    public static Object describe(NamaUtil arg0, String arg1) {
        return null;
    }

    public static Object paramsOf(NamaUtil arg0) {
        return null;
    }

    public static Object classicUrl(String arg0, String arg1, boolean arg2) {
        return null;
    }
}
