/*
 * Holds an item's specific dimensions. Size, color, measures, lot, serial and second serial,
 * revision, box, and active and inactive percentages are text; sub-item, warehouse and locator are
 * references. It enforces no rules among them. DTOItemSpecificDimensions extends it, and its copy
 * constructor copies every property except warehouse and locator.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOItemSpecificDimensions implements Serializable {

	/**
	 * Kept as text, not a number: nothing here parses it or checks a range, so any string passes;
	 * the same holds for inactivePerc.
	 */
	private String activePerc;
	private String box;
	private String color;
	private String inactivePerc;
	/**
	 * Not copied by the DTOItemSpecificDimensions copy constructor, and neither is warehouse.
	 */
	private EntityReferenceData locator;
	private String lotId;
	private String measures;
	private String revisionId;
	private String secondSerial;
	/**
	 * Stored apart from secondSerial; nothing here checks either for format or uniqueness.
	 */
	private String serialNumber;
	private String size;
	/**
	 * The DTOItemSpecificDimensions copy constructor shares this reference with its source instead
	 * of duplicating it.
	 */
	private EntityReferenceData subItem;
	private EntityReferenceData warehouse;

	public String getActivePerc() {
		return activePerc;
	}

	public void setActivePerc(String activePerc) {
		this.activePerc = activePerc;
	}

	public String getBox() {
		return box;
	}

	public void setBox(String box) {
		this.box = box;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getInactivePerc() {
		return inactivePerc;
	}

	public void setInactivePerc(String inactivePerc) {
		this.inactivePerc = inactivePerc;
	}

	public EntityReferenceData getLocator() {
		return locator;
	}

	public void setLocator(EntityReferenceData locator) {
		this.locator = locator;
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getMeasures() {
		return measures;
	}

	public void setMeasures(String measures) {
		this.measures = measures;
	}

	public String getRevisionId() {
		return revisionId;
	}

	public void setRevisionId(String revisionId) {
		this.revisionId = revisionId;
	}

	public String getSecondSerial() {
		return secondSerial;
	}

	public void setSecondSerial(String secondSerial) {
		this.secondSerial = secondSerial;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public EntityReferenceData getSubItem() {
		return subItem;
	}

	public void setSubItem(EntityReferenceData subItem) {
		this.subItem = subItem;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}
}
