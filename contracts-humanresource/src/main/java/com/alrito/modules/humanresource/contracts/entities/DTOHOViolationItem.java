/*
 * Master-data DTO describing a violation item and the penalty tied to it. The penalty appears in
 * several parallel forms: a DTOMoney amount, a percentage, a DTOTimePeriod and a penalty
 * reference. It also holds a uom string, a component group, a violation list reference and a
 * numeric component field. No logic links these values; each is stored and returned as given, so
 * which ones apply and how they combine is decided by the code that reads them.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHOViolationItem extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData componentGroup;
	private java.math.BigDecimal componentUsedToShowHOViolationItemInSalaryDoc;
	/**
	 * DTOMoney and DTOTimePeriod are whole objects held by reference. The setters keep the
	 * caller's instance without copying, so later changes to that instance show through this DTO.
	 */
	private com.alrito.contracts.common.dtos.DTOMoney financialPenalty;
	private com.alrito.common.flatobjects.EntityReferenceData penalty;
	private com.alrito.contracts.common.dtos.DTOTimePeriod penaltyOfDays;
	/**
	 * No bounds or scale are enforced. The meaning of the number, such as whether 5 or 0.05 stands
	 * for five percent, is fixed only by the code that uses it.
	 */
	private java.math.BigDecimal penaltyPercentage;
	/**
	 * Free text. No fixed set of values is enforced here, and null passes through unchanged.
	 */
	private java.lang.String uom;
	private com.alrito.common.flatobjects.EntityReferenceData violationList;

	public com.alrito.common.flatobjects.EntityReferenceData getComponentGroup() {
		return componentGroup;
	}

	public void setComponentGroup(com.alrito.common.flatobjects.EntityReferenceData componentGroup) {
		this.componentGroup = componentGroup;
	}

	public java.math.BigDecimal getComponentUsedToShowHOViolationItemInSalaryDoc() {
		return componentUsedToShowHOViolationItemInSalaryDoc;
	}

	public void setComponentUsedToShowHOViolationItemInSalaryDoc(java.math.BigDecimal componentUsedToShowHOViolationItemInSalaryDoc) {
		this.componentUsedToShowHOViolationItemInSalaryDoc = componentUsedToShowHOViolationItemInSalaryDoc;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getFinancialPenalty() {
		return financialPenalty;
	}

	public void setFinancialPenalty(com.alrito.contracts.common.dtos.DTOMoney financialPenalty) {
		this.financialPenalty = financialPenalty;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPenalty() {
		return penalty;
	}

	public void setPenalty(com.alrito.common.flatobjects.EntityReferenceData penalty) {
		this.penalty = penalty;
	}

	public com.alrito.contracts.common.dtos.DTOTimePeriod getPenaltyOfDays() {
		return penaltyOfDays;
	}

	public void setPenaltyOfDays(com.alrito.contracts.common.dtos.DTOTimePeriod penaltyOfDays) {
		this.penaltyOfDays = penaltyOfDays;
	}

	public java.math.BigDecimal getPenaltyPercentage() {
		return penaltyPercentage;
	}

	public void setPenaltyPercentage(java.math.BigDecimal penaltyPercentage) {
		this.penaltyPercentage = penaltyPercentage;
	}

	public java.lang.String getUom() {
		return uom;
	}

	public void setUom(java.lang.String uom) {
		this.uom = uom;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getViolationList() {
		return violationList;
	}

	public void setViolationList(com.alrito.common.flatobjects.EntityReferenceData violationList) {
		this.violationList = violationList;
	}
}
