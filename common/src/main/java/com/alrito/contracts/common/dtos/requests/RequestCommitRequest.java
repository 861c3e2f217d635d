package com.alrito.contracts.common.dtos.requests;

public class RequestCommitRequest {

    public RequestCommitRequest() {
    }

    public RequestCommitRequest(Object entityType, Object id, Object arg2) {
    }
}
