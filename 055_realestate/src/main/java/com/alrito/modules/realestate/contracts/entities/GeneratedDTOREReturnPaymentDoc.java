package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREReturnPaymentDoc extends DocumentFileDTO implements Serializable {

	private EntityReferenceData buyer;
	private EntityReferenceData currency;
	private EntityReferenceData estate;
	private EntityReferenceData returnLines;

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

	public EntityReferenceData getReturnLines() {
		return returnLines;
	}

	public void setReturnLines(EntityReferenceData returnLines) {
		this.returnLines = returnLines;
	}

}
