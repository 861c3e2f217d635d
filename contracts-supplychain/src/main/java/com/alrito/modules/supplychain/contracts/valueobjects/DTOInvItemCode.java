/*
 * Describes one inventory item code as a flat bean with these parts: the item and unit as entity
 * references, code and two names, the strings box, color, size, lot id, revision id and two
 * serials, a secondary-unit flag and nested extra data. Every field starts null and is stored
 * exactly as set. JAXB binds each getter/setter pair as an XML property because the access type is
 * PROPERTY.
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
public class DTOInvItemCode implements Serializable {

	private String box;
	private String code;
	private String color;
	/**
	 * Nested DTOItemCodeExtraData, bound as a child element; it stays null unless set, so readers
	 * must check it before reading its quantity or unit price.
	 */
	private DTOItemCodeExtraData extraData;
	private String firstSerial;
	/**
	 * Boxed Boolean with three states: null when never set, true and false; testing it directly in
	 * an if statement unboxes null and throws NullPointerException.
	 */
	private Boolean fromSecondaryUOM;
	/**
	 * item and unit are references, while code, name1 and name2 are set independently; this class
	 * never derives the strings from item, unlike DTOInvItemRef.fromItem.
	 */
	private EntityReferenceData item;
	private String lotId;
	private String name1;
	private String name2;
	private String revisionId;
	private String secondSerial;
	private String size;
	private String type;
	private EntityReferenceData unit;

	public String getBox() {
		return box;
	}

	public void setBox(String box) {
		this.box = box;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public DTOItemCodeExtraData getExtraData() {
		return extraData;
	}

	public void setExtraData(DTOItemCodeExtraData extraData) {
		this.extraData = extraData;
	}

	public String getFirstSerial() {
		return firstSerial;
	}

	public void setFirstSerial(String firstSerial) {
		this.firstSerial = firstSerial;
	}

	public Boolean getFromSecondaryUOM() {
		return fromSecondaryUOM;
	}

	public void setFromSecondaryUOM(Boolean fromSecondaryUOM) {
		this.fromSecondaryUOM = fromSecondaryUOM;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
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

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public EntityReferenceData getUnit() {
		return unit;
	}

	public void setUnit(EntityReferenceData unit) {
		this.unit = unit;
	}
}
