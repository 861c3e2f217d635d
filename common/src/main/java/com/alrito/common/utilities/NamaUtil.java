package com.alrito.common.utilities;

public class NamaUtil {

    public void atomicUtil() {
    }

    public Object atomicUtilKey() {
        return null;
    }

    public Object apply(String arg0) {
        return null;
    }
}
