/*
 * Abstract purchase-invoice line that extends DTOFRMAbsInvoiceLine with an actual price, a price
 * difference, and references to an operation order and to usedIn. Each value is simply stored and
 * returned, with no link kept between them.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMAbsPurchaseInvoiceLine extends DTOFRMAbsInvoiceLine implements Serializable {

	private java.math.BigDecimal actualPrice;
	private com.alrito.common.flatobjects.EntityReferenceData operationOrder;
	/**
	 * priceDifference is stored, not computed. Setting actualPrice to 120 leaves the last
	 * difference in place until a caller sets it too.
	 */
	private java.math.BigDecimal priceDifference;
	private com.alrito.common.flatobjects.EntityReferenceData usedIn;

	public GeneratedDTOFRMAbsPurchaseInvoiceLine() {
		super();
	}

	public java.math.BigDecimal getActualPrice() {
		return actualPrice;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOperationOrder() {
		return operationOrder;
	}

	public java.math.BigDecimal getPriceDifference() {
		return priceDifference;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getUsedIn() {
		return usedIn;
	}

	public void setActualPrice(java.math.BigDecimal actualPrice) {
		this.actualPrice = actualPrice;
	}

	public void setOperationOrder(com.alrito.common.flatobjects.EntityReferenceData operationOrder) {
		this.operationOrder = operationOrder;
	}

	public void setPriceDifference(java.math.BigDecimal priceDifference) {
		this.priceDifference = priceDifference;
	}

	public void setUsedIn(com.alrito.common.flatobjects.EntityReferenceData usedIn) {
		this.usedIn = usedIn;
	}

}
