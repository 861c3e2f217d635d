/*
 * One dashboard cell, whose text form is its raw value, possibly null.
 */
package com.alrito.contracts.common.dtos;

public class DTODashboardValue {
    private String value;

    @Override
    public String toString() {
        return value;
    }
}
