package com.alrito.infra.contractsbase.modules.hr;

public class DTODepartmentSection {
    private Object employeeDepartment;

    public Object getEmployeeDepartment() {
        return employeeDepartment;
    }
}
