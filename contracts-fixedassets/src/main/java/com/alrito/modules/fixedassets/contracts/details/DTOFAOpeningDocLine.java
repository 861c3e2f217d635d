/*
 * Adds opening accumulated depreciation, a depreciation start date, a purchase date and a location
 * to DTOFAAbsOpeningDocLine. DTOFAOpeningDocUpdateLine declares the same four properties
 * separately, so a change to one class is not picked up by the other.
 */
package com.alrito.modules.fixedassets.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFAOpeningDocLine extends com.alrito.modules.fixedassets.contracts.details.DTOFAAbsOpeningDocLine implements java.io.Serializable {
	/**
	 * A plain BigDecimal with no sign or scale rule here.
	 */
	private java.math.BigDecimal accDeprValueOpening;
	/**
	 * Not checked against purchaseDate; the order of the two dates is left to the code that fills
	 * the line.
	 */
	private java.util.Date depreciationStartDate;
	private com.alrito.common.flatobjects.EntityReferenceData faLocation;
	/**
	 * Stored and returned as the same mutable Date instance, so a caller that changes it changes
	 * the line.
	 */
	private java.util.Date purchaseDate;

	public java.math.BigDecimal getAccDeprValueOpening() {
		return accDeprValueOpening;
	}

	public void setAccDeprValueOpening(java.math.BigDecimal accDeprValueOpening) {
		this.accDeprValueOpening = accDeprValueOpening;
	}

	public java.util.Date getDepreciationStartDate() {
		return depreciationStartDate;
	}

	public void setDepreciationStartDate(java.util.Date depreciationStartDate) {
		this.depreciationStartDate = depreciationStartDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFaLocation() {
		return faLocation;
	}

	public void setFaLocation(com.alrito.common.flatobjects.EntityReferenceData faLocation) {
		this.faLocation = faLocation;
	}

	public java.util.Date getPurchaseDate() {
		return purchaseDate;
	}

	public void setPurchaseDate(java.util.Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}
}
