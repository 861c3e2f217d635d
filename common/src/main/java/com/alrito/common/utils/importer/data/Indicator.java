package com.alrito.common.utils.importer.data;

public class Indicator {

    public static Object commented() {
        return null;
    }

    public static Object recordHeader(String arg0) {
        return null;
    }

    public static Object inserted() {
        return null;
    }

    public static Object endDetail() {
        return null;
    }

    public static Object dataRecordOrError(boolean arg0) {
        return null;
    }

    public static Object detailHeader(boolean arg0) {
        return null;
    }
}
