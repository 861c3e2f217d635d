/*
 * Converts a work-starting HR entity to and from its mobile form. copyFrom fills the mobile fields
 * from a DTOAbsWorkStarting, copyTo writes them back, and createMobileDocFromDTO builds a new
 * mobile instance around a given DTO. In both copy directions the superclass copy runs first, then
 * the employee, start date, work start type, vacation type and five attachment slots.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.humanresource.contracts.entities.DTOAbsWorkStarting;

public class MobileWorkStartingDocument extends AbsMobileWorkStarting<DTOAbsWorkStarting> {

	/**
	 * Only hands the DTO to the superclass; the allowed types are set by the no-argument
	 * constructor alone.
	 */
	public MobileWorkStartingDocument(DTOAbsWorkStarting entity) {
		super(entity);
	}

	public MobileWorkStartingDocument() {
		setAllowedTypes(CollectionsUtility.asList("WorkStartingDocument", "WorkStartingRequest"));
	}

	@Override
	public void copyTo(DTOAbsWorkStarting entity) {
		// The superclass copy runs before the fields below, so these assignments take effect after
		// it.
		super.copyTo(entity);
		entity.setEmployee(new EntityReferenceData("Employee", getEmployeeId()));
		entity.setStartingDate(convertStringToDate(getStartDate()));
		entity.setWorkStartType(getWorkStartType());
		entity.setVacationType(toEntityRef(getVacationTypeRef()));
		// Passes the DTO's current attachment along with the mobile one, so toLargeData sees both
		// values for each of the five slots.
		entity.setAttachment1(MobileAttachment.toLargeData(getAttachment1(), entity.getAttachment1()));
		entity.setAttachment2(MobileAttachment.toLargeData(getAttachment2(), entity.getAttachment2()));
		entity.setAttachment3(MobileAttachment.toLargeData(getAttachment3(), entity.getAttachment3()));
		entity.setAttachment4(MobileAttachment.toLargeData(getAttachment4(), entity.getAttachment4()));
		entity.setAttachment5(MobileAttachment.toLargeData(getAttachment5(), entity.getAttachment5()));
	}

	@Override
	public void copyFrom(DTOAbsWorkStarting entity) {
		super.copyFrom(entity);
		setEmployee(refId(entity.getEmployee()));
		setWorkStartType(entity.getWorkStartType());
		setStartDate(convertDateToString(entity.getStartingDate()));
		// A new MobileFileOrDocReference is built on every call, whatever the DTO's vacation type
		// holds.
		setVacationTypeRef(new MobileFileOrDocReference(entity.getVacationType()));
		setAttachment1(MobileAttachment.toMobileAttachment(entity.getAttachment1()));
		setAttachment2(MobileAttachment.toMobileAttachment(entity.getAttachment2()));
		setAttachment3(MobileAttachment.toMobileAttachment(entity.getAttachment3()));
		setAttachment4(MobileAttachment.toMobileAttachment(entity.getAttachment4()));
		setAttachment5(MobileAttachment.toMobileAttachment(entity.getAttachment5()));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// A dto that is not a DTOAbsWorkStarting fails this cast with a ClassCastException.
		return (M) new MobileWorkStartingDocument((DTOAbsWorkStarting) dto);
	}

}
