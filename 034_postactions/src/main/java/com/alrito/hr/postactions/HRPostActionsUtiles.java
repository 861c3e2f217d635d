/*
 * Copies an employee's five dimensions (analysis set, branch, department, sector and legal entity)
 * into a new generic dimensions object.
 */
package com.alrito.hr.postactions;

import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

public class HRPostActionsUtiles {

    public static DTOGenericDimensions createEmployeeDimension(DTOEmployee employee) {
        var employeeDimensions = new DTOGenericDimensions();
        employeeDimensions.setAnalysisSet(employee.getAnalysisSet());
        employeeDimensions.setBranch(employee.getBranch());
        employeeDimensions.setDepartment(employee.getDepartment());
        employeeDimensions.setSector(employee.getSector());
        employeeDimensions.setLegalEntity(employee.getLegalEntity());
        return employeeDimensions;
    }

}
