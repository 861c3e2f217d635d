package com.alrito.contracts.common.dtos.requests;

public class FetchPreferencesRequest {
    private Object properties;

    public Object getProperties() {
        return properties;
    }

    public static FetchPreferencesRequest editScreen(String arg0, String arg1) {
        return null;
    }

    public static Object metadata(String arg0) {
        return null;
    }
}
