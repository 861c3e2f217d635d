package com.alrito.contracts.common.dtos.requests;

public class CalculateDimensionsRequest extends ServiceRequest {

    public CalculateDimensionsRequest() {
    }

    public CalculateDimensionsRequest(String id, String entityType) {
    }
}
