/*
 * Requests dimension data for an item given as an entity reference, together with optional
 * item-specific dimensions, a serial number and a serial type; every field starts null.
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
public class DTOItemDimensionsRequest implements Serializable {

	private EntityReferenceData item;
	private DTOItemSpecificDimensions itemDimensions;
	/**
	 * serialNumber and serialType are plain strings with no format check, and nothing here ties
	 * them to itemDimensions.
	 */
	private String serialNumber;
	private String serialType;

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public DTOItemSpecificDimensions getItemDimensions() {
		return itemDimensions;
	}

	public void setItemDimensions(DTOItemSpecificDimensions itemDimensions) {
		this.itemDimensions = itemDimensions;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSerialType() {
		return serialType;
	}

	public void setSerialType(String serialType) {
		this.serialType = serialType;
	}
}
