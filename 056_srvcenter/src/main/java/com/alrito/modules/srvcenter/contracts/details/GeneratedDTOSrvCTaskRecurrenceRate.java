/*
 * Records a recurrence interval, recurEveryKM, for a task detail line scoped by brand, model and
 * product references. All four fields are optional in this class: any of them may be null, and
 * nothing ties the interval to the references.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCTaskRecurrenceRate extends DTODetailLineWithAdditional implements Serializable{ 

	// Model Fields
	private BigDecimal recurEveryKM;
	/**
	 * Brand, model and product are separate EntityReferenceData values, and nothing here checks
	 * them against each other.
	 */
	private EntityReferenceData brand;
	private EntityReferenceData model;
	private EntityReferenceData product;

	public BigDecimal getRecurEveryKM() {
		return this.recurEveryKM;
	}

	public EntityReferenceData getBrand() {
		return this.brand;
	}

	public EntityReferenceData getModel() {
		return this.model;
	}

	public EntityReferenceData getProduct() {
		return this.product;
	}

	public void setBrand(EntityReferenceData brand) {
		this.brand = brand;
	}

	public void setModel(EntityReferenceData model) {
		this.model = model;
	}

	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	public void setRecurEveryKM(BigDecimal recurEveryKM) {
		this.recurEveryKM = recurEveryKM;
	}
}
