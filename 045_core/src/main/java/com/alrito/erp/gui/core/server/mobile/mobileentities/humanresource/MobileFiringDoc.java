/*
 * Maps a firing document or request between its DTO and the string-based mobile form. copyFrom
 * reads the employee id, firing reason, remarks and work end date, turning the date into a string.
 * copyTo writes them back, converting the date string to a Date. Both call the base class first.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.modules.humanresource.contracts.entities.DTOAbsFiring;

public class MobileFiringDoc extends MobileDocumentFile<DTOAbsFiring> {

	private String employee;
	private String firingReason;
	private String workEndDate;
	
	/**
	 * Allows both the document and the request type. The constructor that takes a DTO does not set
	 * these allowed types.
	 */
	public MobileFiringDoc() {
		setAllowedTypes(CollectionsUtility.asList("FiringDocument", "FiringRequest"));
	}

	public MobileFiringDoc(DTOAbsFiring dto) {
		super(dto);
	}

	/**
	 * The employee reference is built from the inherited getEmployeeId(), not from the employee
	 * field that copyFrom fills.
	 */
	@Override
	public void copyTo(DTOAbsFiring dto) {
		super.copyTo(dto);
		dto.setEmployee(new EntityReferenceData("Employee", getEmployeeId()));
		dto.setWorkEndDate(convertStringToDate(getWorkEndDate()));
		dto.setFiringReason(getFiringReason());
		dto.setRemarks(getRemarks());
	}
	
	@Override
	public void copyFrom(DTOAbsFiring dto) {
		super.copyFrom(dto);
		setEmployee(refId(dto.getEmployee()));
		setFiringReason(dto.getFiringReason());
		setWorkEndDate(convertDateToString(dto.getWorkEndDate()));
		setRemarks(dto.getRemarks());
	}

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}

	public String getFiringReason() {
		return firingReason;
	}

	public void setFiringReason(String firingReason) {
		this.firingReason = firingReason;
	}

	public String getWorkEndDate() {
		return workEndDate;
	}

	public void setWorkEndDate(String workEndDate) {
		this.workEndDate = workEndDate;
	}

	/**
	 * dto must be a DTOAbsFiring; any other type fails the cast with a ClassCastException.
	 */
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileFiringDoc((DTOAbsFiring)dto);
	}
}
