/*
 * Holds a master-file record with a read-only reference to its employee department.
 */
package com.alrito.infra.contractsbase.modules.hr;

public class DTODepartmentSection extends com.alrito.contracts.common.dtos.MasterFileDTO {
    private Object employeeDepartment;

    public Object getEmployeeDepartment() {
        return employeeDepartment;
    }
}
