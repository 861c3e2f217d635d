/*
 * Carries optional context for an item code: customer and origin document references, a quantity,
 * a unit price and a source line id. It is nested as DTOInvItemCode.extraData, and each field
 * starts null.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemCodeExtraData implements Serializable {

	private EntityReferenceData customer;
	private EntityReferenceData originDoc;
	/**
	 * quantity and unitPrice are independent BigDecimals and no total is stored; BigDecimal.equals
	 * is scale-sensitive, so 2.5 and 2.50 compare unequal if callers compare these values with
	 * equals rather than compareTo.
	 */
	private BigDecimal quantity;
	private String sourceLineId;
	private BigDecimal unitPrice;

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public EntityReferenceData getOriginDoc() {
		return originDoc;
	}

	public void setOriginDoc(EntityReferenceData originDoc) {
		this.originDoc = originDoc;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public String getSourceLineId() {
		return sourceLineId;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
}
