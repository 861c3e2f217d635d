/*
 * Carries an employee id, an approver user id and paging values as plain ServiceRequest state.
 */
package com.alrito.contracts.common.dtos.requests;

public class ListMobileApprovalsRequest extends ServiceRequest {
    private String employeeId;
    /**
     * Kept apart from employeeId; both may be set on one request.
     */
    private String approverUserId;
    /**
     * Primitive ints, so both startPage and pageSize read 0 until set; nothing here checks for
     * negative values.
     */
    private int startPage;
    private int pageSize;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getApproverUserId() {
        return approverUserId;
    }

    public void setApproverUserId(String approverUserId) {
        this.approverUserId = approverUserId;
    }

    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
