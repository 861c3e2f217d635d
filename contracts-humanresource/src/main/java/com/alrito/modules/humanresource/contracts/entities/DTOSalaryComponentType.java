/*
 * Describes a salary component type as a MasterFileDTO. It holds mostly references to related
 * records, such as classification, ordering, default calendar, insurance and work-day settings. It
 * also holds a string effect type, a BigDecimal tax field, and two child line lists for issuances
 * and calculation formulas. The fields are independent and the class runs no checks or
 * derivations, so any rule linking them is kept by the code that fills or reads the object.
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
public class DTOSalaryComponentType extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Like most fields here, it holds an EntityReferenceData and starts null until set.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData classificationType;
	/**
	 * Held as a reference rather than a number, so it cannot be compared or sorted directly here.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData componentOrder;
	private com.alrito.common.flatobjects.EntityReferenceData defaultCalendar;
	private java.lang.String effectType;
	private com.alrito.common.flatobjects.EntityReferenceData includedInFixedInsurance;
	/**
	 * Unlike the two insurance fields beside it, which are references, this one is a BigDecimal.
	 * It holds a number rather than a link to another record, and it starts null.
	 */
	private java.math.BigDecimal includedInTax;
	private com.alrito.common.flatobjects.EntityReferenceData includedInVaraibleInsurance;
	private com.alrito.common.flatobjects.EntityReferenceData issuance;
	/**
	 * Both line lists start empty rather than null, so callers can add to the list the getter
	 * returns without creating it first.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOComponentTypeIssuanceLine> issuancesLines = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOSalaryCompTypeFormulaLine> relatedCalculationFormulas = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData relatedToWorkDaysInLastDoc;
	private com.alrito.common.flatobjects.EntityReferenceData unRelatedToWorkDays;

	public com.alrito.common.flatobjects.EntityReferenceData getClassificationType() {
		return classificationType;
	}

	public void setClassificationType(com.alrito.common.flatobjects.EntityReferenceData classificationType) {
		this.classificationType = classificationType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getComponentOrder() {
		return componentOrder;
	}

	public void setComponentOrder(com.alrito.common.flatobjects.EntityReferenceData componentOrder) {
		this.componentOrder = componentOrder;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDefaultCalendar() {
		return defaultCalendar;
	}

	public void setDefaultCalendar(com.alrito.common.flatobjects.EntityReferenceData defaultCalendar) {
		this.defaultCalendar = defaultCalendar;
	}

	public java.lang.String getEffectType() {
		return effectType;
	}

	public void setEffectType(java.lang.String effectType) {
		this.effectType = effectType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getIncludedInFixedInsurance() {
		return includedInFixedInsurance;
	}

	public void setIncludedInFixedInsurance(com.alrito.common.flatobjects.EntityReferenceData includedInFixedInsurance) {
		this.includedInFixedInsurance = includedInFixedInsurance;
	}

	public java.math.BigDecimal getIncludedInTax() {
		return includedInTax;
	}

	public void setIncludedInTax(java.math.BigDecimal includedInTax) {
		this.includedInTax = includedInTax;
	}

	/**
	 * This getter and its setter must keep exactly the same name as each other, because JAXB pairs
	 * them by name to form one property.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getIncludedInVaraibleInsurance() {
		return includedInVaraibleInsurance;
	}

	public void setIncludedInVaraibleInsurance(com.alrito.common.flatobjects.EntityReferenceData includedInVaraibleInsurance) {
		this.includedInVaraibleInsurance = includedInVaraibleInsurance;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getIssuance() {
		return issuance;
	}

	public void setIssuance(com.alrito.common.flatobjects.EntityReferenceData issuance) {
		this.issuance = issuance;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOComponentTypeIssuanceLine> getIssuancesLines() {
		return issuancesLines;
	}

	/**
	 * Stores the given list itself, not a copy, so later changes made through the caller's
	 * reference show up here. Null is accepted and replaces the starting empty list.
	 */
	public void setIssuancesLines(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOComponentTypeIssuanceLine> issuancesLines) {
		this.issuancesLines = issuancesLines;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOSalaryCompTypeFormulaLine> getRelatedCalculationFormulas() {
		return relatedCalculationFormulas;
	}

	/**
	 * Follows the same rule as the issuance lines: the caller's list is kept as is, and a null
	 * argument leaves the getter returning null.
	 */
	public void setRelatedCalculationFormulas(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOSalaryCompTypeFormulaLine> relatedCalculationFormulas) {
		this.relatedCalculationFormulas = relatedCalculationFormulas;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRelatedToWorkDaysInLastDoc() {
		return relatedToWorkDaysInLastDoc;
	}

	public void setRelatedToWorkDaysInLastDoc(com.alrito.common.flatobjects.EntityReferenceData relatedToWorkDaysInLastDoc) {
		this.relatedToWorkDaysInLastDoc = relatedToWorkDaysInLastDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getUnRelatedToWorkDays() {
		return unRelatedToWorkDays;
	}

	public void setUnRelatedToWorkDays(com.alrito.common.flatobjects.EntityReferenceData unRelatedToWorkDays) {
		this.unRelatedToWorkDays = unRelatedToWorkDays;
	}
}
