/*
 * Adds an employee id string to the entity type held by EntityServiceRequest.
 */
package com.alrito.contracts.common.dtos.requests;

public class ListApprovalsRequest extends EntityServiceRequest {
    private String employeeId;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
