package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORewardAndPenaltieDocument extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getMoney() {
		return money;
	}

	public void setMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money) {
		this.money = money;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney fetchMoney(java.lang.String callFromEntityType) {
		return getMoney();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchSubsidiary(java.lang.String callFromEntityType) {
		return getSubsidiary();
	}
}
