/*
 * Maps an exit and re-entry visa request between its DTO and the mobile form. copyFrom reads the
 * employee id, visa period and residency end date, turning the date into a string. copyTo writes
 * them back, building an employee reference and parsing the date. Both call the base class first.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.modules.humanresource.contracts.entities.DTOHOExitReEntryVisaReq;

public class MobileHOExitReEntryVisaReq extends MobileDocumentFile<DTOHOExitReEntryVisaReq> {

	private String employee;
	/**
	 * Set by copyFrom only when the DTO's period passes the check there; otherwise it keeps its
	 * previous value.
	 */
	private Integer visaPeriodInDays;
	private String residencyEndDate;

	public MobileHOExitReEntryVisaReq() {
		super("HOExitReEntryVisaReq");
	}

	public MobileHOExitReEntryVisaReq(DTOHOExitReEntryVisaReq dto) {
		super(dto);
	}

	/**
	 * As in the firing document, the employee reference uses the inherited getEmployeeId(). The
	 * visa period is passed on as held, including null.
	 */
	@Override
	public void copyTo(DTOHOExitReEntryVisaReq dto) {
		super.copyTo(dto);
		dto.setEmployee(new EntityReferenceData("Employee",getEmployeeId()));
		dto.setVisaPeriodInDays(getVisaPeriodInDays());
		dto.setResidencyEndDate(convertStringToDate(getResidencyEndDate()));
	}
	
	@Override
	public void copyFrom(DTOHOExitReEntryVisaReq dto) {
		super.copyFrom(dto);
		setEmployee(refId(dto.getEmployee()));
		// A period rejected by ObjectChecker.isNotEmptyOrZero is skipped, so a fresh object keeps
		// null. For example, 30 is copied, while 0 leaves the field unchanged.
		if(ObjectChecker.isNotEmptyOrZero(dto.getVisaPeriodInDays()))
			setVisaPeriodInDays(dto.getVisaPeriodInDays());
		setResidencyEndDate(convertDateToString(dto.getResidencyEndDate()));
	}

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}

	public Integer getVisaPeriodInDays() {
		return visaPeriodInDays;
	}

	public void setVisaPeriodInDays(Integer visaPeriodInDays) {
		this.visaPeriodInDays = visaPeriodInDays;
	}

	public String getResidencyEndDate() {
		return residencyEndDate;
	}

	public void setResidencyEndDate(String residencyEndDate) {
		this.residencyEndDate = residencyEndDate;
	}

	/**
	 * dto must be a DTOHOExitReEntryVisaReq; any other type fails the cast with a
	 * ClassCastException.
	 */
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileHOExitReEntryVisaReq((DTOHOExitReEntryVisaReq) dto);
	}
}
