package com.alrito.contracts.common.dtos.requests;

public class LogInByGrantIdRequest {

    public LogInByGrantIdRequest() {
    }

    public LogInByGrantIdRequest(String arg0) {
    }
}
