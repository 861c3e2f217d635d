package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSalesQuotationRequest extends DTOSalesDocument implements Serializable {

	private EntityReferenceData customer;
	private EntityReferenceData responsible;
	private EntityReferenceData salesMan;

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public EntityReferenceData getResponsible() {
		return responsible;
	}

	public void setResponsible(EntityReferenceData responsible) {
		this.responsible = responsible;
	}

	public EntityReferenceData getSalesMan() {
		return salesMan;
	}

	public void setSalesMan(EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}
}
