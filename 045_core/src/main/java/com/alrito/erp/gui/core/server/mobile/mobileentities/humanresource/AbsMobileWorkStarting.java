/*
 * Abstract base for mobile work-start documents. It holds the employee, work-start type, start
 * date and a vacation-type reference as plain fields. It does no conversion itself; subclasses map
 * these fields to and from their DTOs.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;

public abstract class AbsMobileWorkStarting<T extends DocumentFileDTO>
		extends MobileDocumentFile<T> {
	private String employee;
	private String workStartType;
	/**
	 * Kept as a string; subclasses turn it into a date with convertStringToDate when copying to
	 * the DTO.
	 */
	private String startDate;
	/**
	 * Reference used by subclasses to build the vacation type of detail lines.
	 */
	private MobileFileOrDocReference vacationTypeRef;

	public AbsMobileWorkStarting(T entity) {
		super(entity);
	}

	public AbsMobileWorkStarting() {
		super();
	}

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}

	public String getWorkStartType() {
		return workStartType;
	}

	public void setWorkStartType(String workStartType) {
		this.workStartType = workStartType;
	}

	public MobileFileOrDocReference getVacationTypeRef() {
		return vacationTypeRef;
	}

	public void setVacationTypeRef(MobileFileOrDocReference vacationTypeRef) {
		this.vacationTypeRef = vacationTypeRef;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

}
