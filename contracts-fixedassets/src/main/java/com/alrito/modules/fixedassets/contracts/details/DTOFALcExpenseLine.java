/*
 * Holds a single expenseItem reference as a detail line on top of DTODetailLine's properties.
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
public class DTOFALcExpenseLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Also present, with the same name and type, on DTOFAManualLcExpenseLine, which adds faType
	 * and fixedAsset beside it.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData expenseItem;

	public com.alrito.common.flatobjects.EntityReferenceData getExpenseItem() {
		return expenseItem;
	}

	public void setExpenseItem(com.alrito.common.flatobjects.EntityReferenceData expenseItem) {
		this.expenseItem = expenseItem;
	}
}
