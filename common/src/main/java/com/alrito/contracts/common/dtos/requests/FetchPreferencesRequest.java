package com.alrito.contracts.common.dtos.requests;

import java.util.List;

public class FetchPreferencesRequest {
    private Object properties;
    private Object owner;

    public FetchPreferencesRequest() {
    }

    public FetchPreferencesRequest(Object arg0, List<String> arg1) {
    }

    public Object getProperties() {
        return properties;
    }

    public Object getOwner() {
        return owner;
    }

    public static FetchPreferencesRequest editScreen(String arg0, String arg1) {
        return null;
    }

    public static Object metadata(String arg0) {
        return null;
    }

    public static Object viewNames(String arg0) {
        return null;
    }
}
