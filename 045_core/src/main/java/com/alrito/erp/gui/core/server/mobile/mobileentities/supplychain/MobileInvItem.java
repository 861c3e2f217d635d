/*
 * Converts an inventory item DTO into a flat mobile object and back. copyFrom reads the base
 * fields, then the DTO's primary unit lines, default sales unit, section, three item classes and
 * revisions. copyTo writes the base fields and then only the section and the three item class
 * references back. The DTO constructor builds a fresh object and fills it through copyFrom, and
 * createMobileDocFromDTO lets any instance make new ones from a DTO it is handed.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileMasterFile;
import com.alrito.modules.supplychain.contracts.details.DTOPrimaryItemUOMLine;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOAbsItemRevision;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOItemUOMLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MobileInvItem extends MobileMasterFile<DTOInvItem> {

	/**
	 * Set only through its setter; neither copyFrom nor copyTo reads or writes it.
	 */
	private DTOInvItemCode itemCodeResult;
	/**
	 * Comma-joined, de-duplicated ids of the units on the primary unit lines, rebuilt on every
	 * copyFrom.
	 */
	private String itemUnitsIds;
	private String defUnitId;
	/**
	 * Both serial fields are filled only through their setters and are never copied to or from the
	 * DTO.
	 */
	private String serialNumber;
	private String secondSerial;

	private MobileFileOrDocReference section;
	private MobileFileOrDocReference itemClass2;
	private MobileFileOrDocReference itemClass3;
	private MobileFileOrDocReference itemClass4;
	/**
	 * One entry per primary unit line, in the DTO's order, including lines whose unit is empty.
	 */
	private List<MobileItemPrimaryLine> units;
	private List<String> revisions;

	public MobileInvItem() {
		super("InvItem");
	}

	/**
	 * Uses the base no-argument constructor rather than the "InvItem" one, then fills every mapped
	 * field from the DTO.
	 */
	public MobileInvItem(DTOInvItem entity) {
		super();
		copyFrom(entity);
	}

	@Override
	public void copyTo(DTOInvItem entity) {
		// Units, revisions, serials, the default unit and the code result are not written back, so
		// changes to them on the mobile side never reach the DTO.
		super.copyTo(entity);
		entity.setSection(toEntityRef(section));
		entity.setItemClass2(toEntityRef(itemClass2));
		entity.setItemClass3(toEntityRef(itemClass3));
		entity.setItemClass4(toEntityRef(itemClass4));
	}

	@Override
	public void copyFrom(DTOInvItem entity) {
		super.copyFrom(entity);
		// Lines whose unit ids are 5, 7 and 5, plus one with an empty unit, give "5,7": empty
		// units are dropped, ids become strings and duplicates keep their first position.
		String uomsIds = entity.getPrimaryUnits().stream().map(GeneratedDTOItemUOMLine::getUom)
				.filter(ObjectChecker::isNotEmptyOrNull).map(EntityReferenceData::getId).map(Object::toString)
				.distinct().collect(Collectors.joining(","));
		setItemUnitsIds(uomsIds);
		// A new list replaces any earlier one, so a repeated copyFrom does not append to old
		// lines.
		setUnits(new ArrayList<>());
		for (DTOPrimaryItemUOMLine line : entity.getPrimaryUnits()) {
			getUnits().add(new MobileItemPrimaryLine(line));
		}
		// getPrimaryUOM is dereferenced with no check, so the DTO must supply it; when the default
		// sales unit is empty, defUnitId keeps its previous value.
		EntityReferenceData baseUnit = entity.getPrimaryUOM().getDefaultSalesUnit();
		if (ObjectChecker.isNotEmptyOrNull(baseUnit)) {
			setDefUnitId(baseUnit.getId());
		}
		// Each reference is set only when present; an empty one leaves the field as it was, so on
		// a reused object an earlier value stays.
		if (ObjectChecker.isNotEmptyOrNull(entity.getSection())) {
			setSection(new MobileFileOrDocReference(entity.getSection()));
		}
		if (ObjectChecker.isNotEmptyOrNull(entity.getItemClass2())) {
			setItemClass2(new MobileFileOrDocReference(entity.getItemClass2()));
		}
		if (ObjectChecker.isNotEmptyOrNull(entity.getItemClass3())) {
			setItemClass3(new MobileFileOrDocReference(entity.getItemClass3()));
		}
		if (ObjectChecker.isNotEmptyOrNull(entity.getItemClass4())) {
			setItemClass4(new MobileFileOrDocReference(entity.getItemClass4()));
		}
		// Revision ids keep the DTO's order, and getRevisions is dereferenced with no check.
		setRevisions(entity.getRevisions().stream().map(GeneratedDTOAbsItemRevision::getRevisionId)
				.collect(Collectors.toList()));
	}

	public MobileFileOrDocReference getSection() {
		return section;
	}

	public void setSection(MobileFileOrDocReference section) {
		this.section = section;
	}

	public MobileFileOrDocReference getItemClass2() {
		return itemClass2;
	}

	public void setItemClass2(MobileFileOrDocReference itemClass2) {
		this.itemClass2 = itemClass2;
	}

	public MobileFileOrDocReference getItemClass3() {
		return itemClass3;
	}

	public void setItemClass3(MobileFileOrDocReference itemClass3) {
		this.itemClass3 = itemClass3;
	}

	public MobileFileOrDocReference getItemClass4() {
		return itemClass4;
	}

	public void setItemClass4(MobileFileOrDocReference itemClass4) {
		this.itemClass4 = itemClass4;
	}

	public String getDefUnitId() {
		return defUnitId;
	}

	public void setDefUnitId(String defUnitId) {
		this.defUnitId = defUnitId;
	}

	public String getItemUnitsIds() {
		return itemUnitsIds;
	}

	public void setItemUnitsIds(String itemUnitsIds) {
		this.itemUnitsIds = itemUnitsIds;
	}

	public List<MobileItemPrimaryLine> getUnits() {
		return units;
	}

	public void setUnits(List<MobileItemPrimaryLine> units) {
		this.units = units;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSecondSerial() {
		return secondSerial;
	}

	public void setSecondSerial(String secondSerial) {
		this.secondSerial = secondSerial;
	}

	public List<String> getRevisions() {
		return revisions;
	}

	public void setRevisions(List<String> revisions) {
		this.revisions = revisions;
	}

	public DTOInvItemCode getItemCodeResult() {
		return itemCodeResult;
	}

	public void setItemCodeResult(DTOInvItemCode itemCodeResult) {
		this.itemCodeResult = itemCodeResult;
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// The cast throws ClassCastException when the DTO is not a DTOInvItem; matching M to the
		// result is left to the caller.
		return (M) new MobileInvItem((DTOInvItem) dto);
	}

}
