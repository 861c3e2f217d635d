/*
 * A JAXB-bound master record whose only own property is a DTOTransactionMoney value, stored and
 * returned by reference through a plain getter and setter; it is null until set.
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
public class DTOCreditNote extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.contracts.common.dtos.DTOTransactionMoney money;

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getMoney() {
		return money;
	}

	public void setMoney(com.alrito.contracts.common.dtos.DTOTransactionMoney money) {
		this.money = money;
	}
}
