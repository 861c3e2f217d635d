/*
 * Holds one expense detail line made of an expense amount and references to a type and a fixed
 * asset, on top of the inherited detail-line data. Each accessor passes its value through
 * unchanged.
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
public class DTOFASystemLcExpenseLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * BigDecimal keeps the amount's exact scale; the field stays null until setExpenseValue is
	 * called.
	 */
	private java.math.BigDecimal expenseValue;
	private com.alrito.common.flatobjects.EntityReferenceData faType;
	private com.alrito.common.flatobjects.EntityReferenceData fiexedAsset;

	public java.math.BigDecimal getExpenseValue() {
		return expenseValue;
	}

	public void setExpenseValue(java.math.BigDecimal expenseValue) {
		this.expenseValue = expenseValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFaType() {
		return faType;
	}

	public void setFaType(com.alrito.common.flatobjects.EntityReferenceData faType) {
		this.faType = faType;
	}

	/**
	 * Under property access the bound name comes from this accessor spelling, fiexedAsset, so
	 * renaming only the getter or only the setter would break the pair and drop the property.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getFiexedAsset() {
		return fiexedAsset;
	}

	public void setFiexedAsset(com.alrito.common.flatobjects.EntityReferenceData fiexedAsset) {
		this.fiexedAsset = fiexedAsset;
	}
}
