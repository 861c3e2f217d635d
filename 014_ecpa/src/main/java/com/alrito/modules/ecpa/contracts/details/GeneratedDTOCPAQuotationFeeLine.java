/*
 * Represents one fee on a quotation: a fee item reference, an amount, a whole-number quantity and
 * remarks. No field is derived from another, so the amount is stored as given and is not computed
 * from the quantity here.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCPAQuotationFeeLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements java.io.Serializable {

	private BigDecimal amount;
	private EntityReferenceData feeItem;
	/**
	 * As an Integer wrapper the quantity may be null. Arithmetic on it after unboxing throws when
	 * it is null.
	 */
	private Integer quantity;
	private String remarks;

	public BigDecimal getAmount() {
		return amount;
	}

	public EntityReferenceData getFeeItem() {
		return feeItem;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setFeeItem(EntityReferenceData feeItem) {
		this.feeItem = feeItem;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
