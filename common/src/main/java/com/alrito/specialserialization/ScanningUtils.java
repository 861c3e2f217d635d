package com.alrito.specialserialization;

import java.util.Set;

public class ScanningUtils {

    public static Set<?> getSubTypesOf(Object arg0) {
        return null;
    }
}
