/*
 * Converts CRM call records between DTOCRMCall and a mobile form holding a call time string and
 * three references. copyFrom formats the call time against the value date and wraps each
 * reference. copyTo parses the time only when one is given, and it turns empty references into
 * null through toEntityRefOrNull. When no responsible employee is chosen, copyTo takes it from
 * currentMobileEmployee.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.maintenance;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.crm.contracts.entities.DTOCRMCall;

public class MobileCRMCall extends MobileDocumentFile<DTOCRMCall> {

	private String callTime;
	private MobileFileOrDocReference relatedTo;
	private MobileFileOrDocReference escaletedTo;
	private MobileFileOrDocReference responsibleEmployee;


	public MobileCRMCall() {
		super("CRMCall");
	}

	public MobileCRMCall(DTOCRMCall entity) {
		super(entity);
	}

	@Override
	public void copyFrom(DTOCRMCall entity) {
		super.copyFrom(entity);
		// The call time string is formatted against the call's value date.
		setCallTime(convertTimeToString(entity.getCallTime(), entity.getValueDate()));
		setRelatedTo(new MobileFileOrDocReference(entity.getRelatedTo()));
		setEscaletedTo(new MobileFileOrDocReference(entity.getEscaletedTo()));
		setResponsibleEmployee(new MobileFileOrDocReference(entity.getResponsibleEmployee()));
	}

	@Override
	public void copyTo(DTOCRMCall entity) {
		super.copyTo(entity);
		// An empty or null call time leaves the DTO's existing call time unchanged. It does not
		// clear it.
		if (ObjectChecker.isNotEmptyOrNull(getCallTime()))
			entity.setCallTime(convertStringToTime(getCallTime()));
		// These fields are always written, so an empty reference sets them to null.
		entity.setRelatedTo(toEntityRefOrNull(getRelatedTo()));
		entity.setEscaletedTo(toEntityRefOrNull(getEscaletedTo()));
		// falls back to the logged-in mobile employee when none was chosen
		entity.setResponsibleEmployee((EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(toEntityRefOrNull(getResponsibleEmployee()), currentMobileEmployee()));
	}

	/**
	 * Gives the mobile user's employee as an "Employee" reference, or null when the employee id is
	 * empty. If both candidates are empty, the responsible employee ends up as whatever
	 * getFirstNotEmptyObj returns for two empties.
	 */
	private EntityReferenceData currentMobileEmployee() {
		if (ObjectChecker.isEmptyOrNull(getEmployeeId()))
			return null;
		return new EntityReferenceData("Employee", getEmployeeId());
	}

	/**
	 * A reference counts as empty when it is null or its getNamaId() is empty or null. For
	 * example, a reference with an empty id gives null instead of a reference with no id.
	 */
	private EntityReferenceData toEntityRefOrNull(MobileFileOrDocReference reference) {
		if (reference == null || ObjectChecker.isEmptyOrNull(reference.getNamaId()))
			return null;
		return toEntityRef(reference);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileCRMCall((DTOCRMCall) dto);
	}

	public String getCallTime() {
		return callTime;
	}

	public void setCallTime(String callTime) {
		this.callTime = callTime;
	}

	public MobileFileOrDocReference getRelatedTo() {
		return relatedTo;
	}

	public void setRelatedTo(MobileFileOrDocReference relatedTo) {
		this.relatedTo = relatedTo;
	}

	public MobileFileOrDocReference getEscaletedTo() {
		return escaletedTo;
	}

	public void setEscaletedTo(MobileFileOrDocReference escaletedTo) {
		this.escaletedTo = escaletedTo;
	}

	public MobileFileOrDocReference getResponsibleEmployee() {
		return responsibleEmployee;
	}

	public void setResponsibleEmployee(MobileFileOrDocReference responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

}
