/*
 * Its six properties match, by name and type, the item-side properties of DTOHMSFeedingIssueLine,
 * so values can be copied getter to setter one for one. A property added here needs a twin there
 * to keep that copy complete.
 */
package com.alrito.modules.hms.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * A line of a feeding type: an item and its BOM, quantity and dimensions, copied to each feeding-issue line.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSFeedingTypeLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * This class declares no patient, admission, room or diagnosis, so it describes the item side
	 * only.
	 */
	private com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef item;
	private com.alrito.common.flatobjects.EntityReferenceData assemblyBOM;
	/**
	 * Held exactly as given: the setter does no checks, so zero, negative or null values are
	 * accepted.
	 */
	private java.math.BigDecimal quantity;
	private com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions specificDimensions;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions;
	/**
	 * getExpiryDate returns the stored mutable Date, so a copy into an issue line that passes the
	 * same instance shares that Date between both objects.
	 */
	private java.util.Date expiryDate;

	public com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef getItem() {
		return item;
	}

	public void setItem(com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef item) {
		this.item = item;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getAssemblyBOM() {
		return assemblyBOM;
	}

	public void setAssemblyBOM(com.alrito.common.flatobjects.EntityReferenceData assemblyBOM) {
		this.assemblyBOM = assemblyBOM;
	}

	public java.math.BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(java.math.BigDecimal quantity) {
		this.quantity = quantity;
	}

	public com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public void setGenericDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public java.util.Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(java.util.Date expiryDate) {
		this.expiryDate = expiryDate;
	}
}
