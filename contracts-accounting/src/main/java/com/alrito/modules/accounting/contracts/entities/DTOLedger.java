/*
 * Describes a ledger master file by two references, its calendar and its main currency, both bound
 * to XML through their accessors.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOLedger extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData calendar;
	/**
	 * Kept as a reference rather than a currency code, so the setter accepts null and no currency
	 * is checked here.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData mainCurrency;

	public com.alrito.common.flatobjects.EntityReferenceData getCalendar() {
		return calendar;
	}

	public void setCalendar(com.alrito.common.flatobjects.EntityReferenceData calendar) {
		this.calendar = calendar;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMainCurrency() {
		return mainCurrency;
	}

	public void setMainCurrency(com.alrito.common.flatobjects.EntityReferenceData mainCurrency) {
		this.mainCurrency = mainCurrency;
	}
}
