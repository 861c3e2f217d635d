package com.alrito.contracts.common.dtos.requests;

public class ListPageRequest {
    private String orderBy;

    public String getOrderBy() {
        return orderBy;
    }
}
