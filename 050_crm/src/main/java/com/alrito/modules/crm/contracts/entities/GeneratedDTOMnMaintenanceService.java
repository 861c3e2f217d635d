/*
 * Describes a maintenance service as a MasterFileDTO with a price and references to a machine type
 * and a tax plan. All three are plain holders that the setters assign without checks.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnMaintenanceService extends MasterFileDTO implements Serializable {

	/**
	 * The price is stored exactly as given: no scale, rounding or sign rule is applied. Nothing
	 * here combines it with taxPlan to compute a taxed amount.
	 */
	private java.math.BigDecimal price;
	private com.alrito.common.flatobjects.EntityReferenceData machineType;
	private com.alrito.common.flatobjects.EntityReferenceData taxPlan;

	public java.math.BigDecimal getPrice() {
		return price;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMachineType() {
		return machineType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public void setMachineType(com.alrito.common.flatobjects.EntityReferenceData machineType) {
		this.machineType = machineType;
	}

	public void setPrice(java.math.BigDecimal price) {
		this.price = price;
	}

	public void setTaxPlan(com.alrito.common.flatobjects.EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}
}
