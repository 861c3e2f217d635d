package com.alrito.contracts.common.dtos.requests;

public class MarkRevisedRequest extends ServiceRequest {

    public static Object create(String arg0, String arg1, boolean arg2) {
        return null;
    }
}
