/*
 * Maps a CRM lead between its DTO and the flat mobile form: two telephone numbers from the DTO's
 * contact info, plus campaign and responsible-employee references. copyFrom reads the DTO into
 * these fields. copyTo writes them back, creating the contact info when it is absent and turning
 * references without a nama id into null. Saving is allowed only once the entity has a nama id.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.maintenance;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileMasterFile;
import com.alrito.modules.crm.contracts.entities.DTOCRMLead;

public class MobileCRMLead extends MobileMasterFile<DTOCRMLead> {

	private String telephone1;

	private String telephone2;

	private MobileFileOrDocReference campaign;

	private MobileFileOrDocReference responsibleEmployee;

	public MobileCRMLead() {
		super("CRMLead");
	}

	public MobileCRMLead(DTOCRMLead entity) {
		super(entity);
	}

	@Override
	public void copyFrom(DTOCRMLead entity) {
		super.copyFrom(entity);
		if (entity.getInfo() != null) {
			setTelephone1(entity.getInfo().getTelephone1());
			setTelephone2(entity.getInfo().getTelephone2());
		}
		// References are always wrapped here. copyTo later turns a wrapper whose nama id is empty
		// back into null, so no reference to nothing is written.
		setCampaign(new MobileFileOrDocReference(entity.getCampaign()));
		setResponsibleEmployee(new MobileFileOrDocReference(entity.getResponsibleEmployee()));
	}

	@Override
	public void copyTo(DTOCRMLead entity) {
		super.copyTo(entity);
		// Creating the contact info first lets the two telephone setters below run on a DTO that
		// had no info.
		if (entity.getInfo() == null)
			entity.setInfo(new DTOContactInfo());
		entity.getInfo().setTelephone1(getTelephone1());
		entity.getInfo().setTelephone2(getTelephone2());
		entity.setCampaign(toEntityRefOrNull(getCampaign()));
		entity.setResponsibleEmployee(toEntityRefOrNull(getResponsibleEmployee()));
	}

	/**
	 * Returns null for a null reference or one with an empty nama id, and otherwise the base
	 * conversion. For example, a campaign wrapper with no id clears the DTO's campaign.
	 */
	private EntityReferenceData toEntityRefOrNull(MobileFileOrDocReference reference) {
		if (reference == null || ObjectChecker.isEmptyOrNull(reference.getNamaId()))
			return null;
		return toEntityRef(reference);
	}

	@Override
	public boolean mobileCanSaveEntityToNama() {
		return ObjectChecker.isNotEmptyOrNull(getNamaId());
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// Unchecked cast: the caller must pass a DTOCRMLead, or a ClassCastException is thrown.
		return (M) new MobileCRMLead((DTOCRMLead) dto);
	}

	public String getTelephone1() {
		return telephone1;
	}

	public void setTelephone1(String telephone1) {
		this.telephone1 = telephone1;
	}

	public String getTelephone2() {
		return telephone2;
	}

	public void setTelephone2(String telephone2) {
		this.telephone2 = telephone2;
	}

	public MobileFileOrDocReference getCampaign() {
		return campaign;
	}

	public void setCampaign(MobileFileOrDocReference campaign) {
		this.campaign = campaign;
	}

	public MobileFileOrDocReference getResponsibleEmployee() {
		return responsibleEmployee;
	}

	public void setResponsibleEmployee(MobileFileOrDocReference responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

}
