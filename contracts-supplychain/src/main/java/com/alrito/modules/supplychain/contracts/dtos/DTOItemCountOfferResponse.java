/*
 * Reply that pairs a flat list of detail rows with a DTOInvoiceMoney value. JAXB maps it to XML
 * through its getters and setters. Neither field has a default, so a new instance returns null for
 * both.
 */
package com.alrito.modules.supplychain.contracts.dtos;

import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemCountOfferResponse implements Serializable {

	private FlatObjectList details;
	private DTOInvoiceMoney money;

	public FlatObjectList getDetails() {
		return details;
	}

	public void setDetails(FlatObjectList details) {
		this.details = details;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}
}
