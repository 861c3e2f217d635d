/*
 * Adds a partner reference and a mgmPercentProfit reference to the base detail line, each stored
 * and returned exactly as given.
 */
package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProfitDistroLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Despite its name this holds an EntityReferenceData, not a number, so no percentage
	 * arithmetic happens on it in this class.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData mgmPercentProfit;
	private com.alrito.common.flatobjects.EntityReferenceData partner;

	public com.alrito.common.flatobjects.EntityReferenceData getMgmPercentProfit() {
		return mgmPercentProfit;
	}

	public void setMgmPercentProfit(com.alrito.common.flatobjects.EntityReferenceData mgmPercentProfit) {
		this.mgmPercentProfit = mgmPercentProfit;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPartner() {
		return partner;
	}

	public void setPartner(com.alrito.common.flatobjects.EntityReferenceData partner) {
		this.partner = partner;
	}
}
