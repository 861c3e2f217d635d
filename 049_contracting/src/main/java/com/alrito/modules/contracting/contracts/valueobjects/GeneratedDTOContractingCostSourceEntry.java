/*
 * Abstract JAXB-bound cost execution entry that extends DTOAbsContrCostExecutionEntry with three
 * plain properties, each held in a private field and reached only through its getter and setter.
 * Property access means the XML element names follow those accessor names, so renaming an accessor
 * changes the XML contract.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingCostSourceEntry extends DTOAbsContrCostExecutionEntry
		implements Serializable {

	 

	/**
	 * Stored exactly as given; no scale, sign or upper bound is enforced here.
	 */
	private BigDecimal remaining;
	 

	public BigDecimal getRemaining() {
		return remaining;
	}

	private EntityReferenceData empOrMachineOrItem;
	public EntityReferenceData getEmpOrMachineOrItem() {
		return empOrMachineOrItem;
	}
	 

	private String salaryComponentId;
	 

	public String getSalaryComponentId() {
		return salaryComponentId;
	}

	public void setEmpOrMachineOrItem(EntityReferenceData value) {
		this.empOrMachineOrItem = value;
	}

	public void setRemaining(BigDecimal value) {
		this.remaining = value;
	}

	public void setSalaryComponentId(String value) {
		this.salaryComponentId = value;
	}

}
