/*
 * Converts a residence renewal request between its DTO and a mobile form that adds only an
 * employee id and one attachment to the base document fields. The DTO constructor fills the mobile
 * form through copyFromEntity, and copyTo writes the employee reference and the attachment back.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.modules.humanresource.contracts.entities.DTOResidenceRenewReq;

public class MobileResidenceRenewReq extends MobileDocumentFile<DTOResidenceRenewReq> {

	public MobileResidenceRenewReq() {
		// Fixes the entity type to ResidenceRenewReq for forms created empty.
		super("ResidenceRenewReq");
	}

	public MobileResidenceRenewReq(DTOResidenceRenewReq entity) {
		super(entity);
		copyFromEntity(entity);
	}

	/**
	 * Does not override copyFrom. A call to copyFrom on this class runs only the superclass
	 * version, and this method is the one that also reads the employee and the attachment.
	 */
	public void copyFromEntity(DTOResidenceRenewReq entity) {
		super.copyFrom(entity);
		if (entity.getEmployee() != null) {
			setEmployeeId(entity.getEmployee().getId());
		}
		setAttachment(MobileAttachment.toMobileAttachment(entity.getAttachment()));
	}

	@Override
	public void copyTo(DTOResidenceRenewReq entity) {
		super.copyTo(entity);
		// Builds the employee reference from the held id each time copyTo runs.
		entity.setEmployee(EntityReferenceData.id("Employee", getEmployeeId()));
		entity.setAttachment(MobileAttachment.toLargeData(getAttachment(), entity.getAttachment()));
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileResidenceRenewReq((DTOResidenceRenewReq) dto);
	}

}
