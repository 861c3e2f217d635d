package com.alrito.contracts.common.dtos.requests;

public class LogInByGrantIdRequest extends ServiceRequest {

    public LogInByGrantIdRequest() {
    }

    public LogInByGrantIdRequest(String grantId) {
    }
}
