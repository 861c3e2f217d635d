/*
 * Mobile form of a sub item master file: a reference to its inventory item plus a
 * MobileSubItemProperties value that groups twelve descriptive fields. copyFrom builds that value
 * from the flat getters on DTOSubItem after the parent has copied the master file fields.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.srvcenter;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileMasterFile;
import com.alrito.modules.srvcenter.contracts.entities.DTOSubItem;

public class MobileSubItem extends MobileMasterFile<DTOSubItem> {

	private MobileFileOrDocReference invItem;
	private MobileSubItemProperties properties;

	public MobileSubItem() {
		super("SubItem");
	}

	public MobileSubItem(DTOSubItem obj) {
		super(obj);
	}

	@Override
	public void copyFrom(DTOSubItem obj) {
		super.copyFrom(obj);
		// obj is used without a null check, so a null DTO throws NullPointerException here unless
		// the parent throws first.
		setInvItem(new MobileFileOrDocReference(obj.getInvItem()));
		// A new object is built on every call, so properties from an earlier copy are replaced,
		// not merged; the local name hides the field until setProperties stores it. These are the
		// same twelve fields that MobileSubItemProperties copies to and from DTOSubItemProperties,
		// so a new field must be added in both places.
		MobileSubItemProperties properties = new MobileSubItemProperties();
		properties.setChassisNumber(obj.getChassisNumber());
		properties.setEngineNumber(obj.getEngineNumber());
		properties.setGearBox(obj.getGearBox());
		properties.setBodyType(obj.getBodyType());
		properties.setNumberOfPassengers(obj.getNumberOfPassengers());
		properties.setKeyNumber(obj.getKeyNumber());
		properties.setSlotNumber(obj.getSlotNumber());
		properties.setHasToolkit(obj.getHasToolkit());
		properties.setHasCatalog(obj.getHasCatalog());
		properties.setHasWarranty(obj.getHasWarranty());
		properties.setHasMats(obj.getHasMats());
		properties.setHasSpareKey(obj.getHasSpareKey());
		setProperties(properties);
	}

	@Override
	public boolean mobileCanSaveEntityToNama() {
		// Returns false for every sub item, whatever its data.
		return false;
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dtoResult) {
		return (M) new MobileSubItem((DTOSubItem) dtoResult);
	}

	public MobileFileOrDocReference getInvItem() {
		return invItem;
	}

	public void setInvItem(MobileFileOrDocReference invItem) {
		this.invItem = invItem;
	}

	public MobileSubItemProperties getProperties() {
		return properties;
	}

	public void setProperties(MobileSubItemProperties properties) {
		this.properties = properties;
	}

}
