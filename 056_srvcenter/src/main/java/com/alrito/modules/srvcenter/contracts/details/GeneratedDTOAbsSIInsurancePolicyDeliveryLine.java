/*
 * Adds a cost, a price and a delivered date to what DTOAbsSIInsurancePolicyLine holds. These are
 * XML-bound, serializable properties with plain accessors and no logic.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSIInsurancePolicyDeliveryLine extends DTOAbsSIInsurancePolicyLine implements Serializable {

	/**
	 * cost is a bare BigDecimal, while price uses DTOInvoiceLineMoney. Neither is computed from
	 * the other here, so setting one leaves the other unchanged.
	 */
	private java.math.BigDecimal cost;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price;
	private java.util.Date deliveredDate;

	public java.math.BigDecimal getCost() {
		return cost;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public java.util.Date getDeliveredDate() {
		return deliveredDate;
	}

	public void setCost(java.math.BigDecimal cost) {
		this.cost = cost;
	}

	public void setDeliveredDate(java.util.Date deliveredDate) {
		this.deliveredDate = deliveredDate;
	}

	public void setPrice(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price) {
		this.price = price;
	}

}
