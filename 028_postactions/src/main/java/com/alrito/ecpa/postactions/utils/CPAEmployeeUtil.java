/*
 * Looks up an employee's hourly rate by fetching the full employee record from the "Employee"
 * service and reading its rate.
 */
package com.alrito.ecpa.postactions.utils;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;

import java.math.BigDecimal;
import java.util.Date;

public class CPAEmployeeUtil {
	
	public static BigDecimal getEmpHourlyRate(EntityReferenceData employee, Date valueDate) {
		// A service client is obtained on every call, with nothing cached between lookups.
		EmployeeWS serviceClient = ServiceUtility.getServiceClient("Employee");
		DTOEmployee dtoEmployee = serviceClient.findByID(new FindByIDRequest(employee)).getData();
		// valueDate is not used; the employee's current rate is returned
		return dtoEmployee.getEmpRate();
	}
}
