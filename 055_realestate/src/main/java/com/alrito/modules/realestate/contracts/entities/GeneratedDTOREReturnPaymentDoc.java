/*
 * Abstract document DTO over DocumentFileDTO carrying buyer, currency and estate references plus a
 * list of return discount installment lines, all exposed as JAXB-bound properties.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.details.DTOREReturnDiscountInstallmentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREReturnPaymentDoc extends DocumentFileDTO implements Serializable {

	/**
	 * Three independent references; nothing here requires the estate to belong to the buyer or the
	 * lines to use the given currency.
	 */
	private EntityReferenceData buyer;
	private EntityReferenceData currency;
	private EntityReferenceData estate;
	/**
	 * Starts empty rather than null; setReturnLines swaps in the caller's list, and passing null
	 * leaves getReturnLines returning null.
	 */
	private List<DTOREReturnDiscountInstallmentLine> returnLines = new ArrayList<>();

	public GeneratedDTOREReturnPaymentDoc() {
	}

	public EntityReferenceData getBuyer() {
		return buyer;
	}

	public void setBuyer(EntityReferenceData buyer) {
		this.buyer = buyer;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public EntityReferenceData getEstate() {
		return estate;
	}

	public void setEstate(EntityReferenceData estate) {
		this.estate = estate;
	}

	public List<DTOREReturnDiscountInstallmentLine> getReturnLines() {
		return returnLines;
	}

	public void setReturnLines(List<DTOREReturnDiscountInstallmentLine> returnLines) {
		this.returnLines = returnLines;
	}

}
