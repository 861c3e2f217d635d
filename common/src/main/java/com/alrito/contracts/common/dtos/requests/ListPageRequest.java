/*
 * A service request carrying one sort column name. It has a getter and no setter, so nothing in
 * this class assigns it.
 */
package com.alrito.contracts.common.dtos.requests;

public class ListPageRequest extends ServiceRequest {
    private String orderBy;

    public String getOrderBy() {
        return orderBy;
    }
}
