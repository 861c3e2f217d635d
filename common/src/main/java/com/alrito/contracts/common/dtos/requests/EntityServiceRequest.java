package com.alrito.contracts.common.dtos.requests;

public class EntityServiceRequest {
    private Object entityType;

    public Object getEntityType() {
        return entityType;
    }
}
