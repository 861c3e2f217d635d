/*
 * Extends DTOAbsContrExtract with the data of a project contract extract. It holds an actual total
 * cost, tax authority system fields, references to the contract and a payment template, and seven
 * line lists: detail lines, phase terms, tax details, conditions, scheduled payments, external
 * payments and additional info. Every list is created empty with the object; getters return the
 * stored lists and setters replace them. No method here computes actualTotalCost from the lines or
 * checks the lists against each other, so keeping them in step is left to code outside this class.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.contracting.contracts.details.DTOProjContrExtractExternalPayLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContrExtractLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContrExtractPhaseTermLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContrExtractTaxDetailLine;
import com.alrito.modules.contracting.contracts.details.DTOProjExtractCondLine;
import com.alrito.modules.contracting.contracts.details.DTOProjExtractScheduledPayLine;
import com.alrito.modules.contracting.contracts.details.DTOProjectExtractInfoLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access binds each getter and setter pair. With JAXB defaults, each list property is
 * written as repeated elements, one per entry, without a wrapper element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProjContrExtract extends DTOAbsContrExtract implements Serializable {

	/**
	 * BigDecimal keeps exact decimal amounts. Its equals method compares scale too, so 100.0 and
	 * 100.00 are not equal, while compareTo treats them as equal.
	 */
	private java.math.BigDecimal actualTotalCost;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields taxAuthoritySysFields;
	private com.alrito.common.flatobjects.EntityReferenceData contract;
	private com.alrito.common.flatobjects.EntityReferenceData paymentTemplate;
	/**
	 * All seven lists are created as empty ArrayLists, so on a new extract each getter returns an
	 * empty list instead of null.
	 */
	private java.util.List<DTOProjContrExtractExternalPayLine> externalPaymentLines = new java.util.ArrayList<DTOProjContrExtractExternalPayLine>();
	private java.util.List<DTOProjContrExtractLine> details = new java.util.ArrayList<DTOProjContrExtractLine>();
	private java.util.List<DTOProjContrExtractPhaseTermLine> phaseTermLines = new java.util.ArrayList<DTOProjContrExtractPhaseTermLine>();
	private java.util.List<DTOProjContrExtractTaxDetailLine> taxingDetails = new java.util.ArrayList<DTOProjContrExtractTaxDetailLine>();
	private java.util.List<DTOProjExtractCondLine> conditions = new java.util.ArrayList<DTOProjExtractCondLine>();
	private java.util.List<DTOProjExtractScheduledPayLine> scheduleLines = new java.util.ArrayList<DTOProjExtractScheduledPayLine>();
	private java.util.List<DTOProjectExtractInfoLine> additionalInfo = new java.util.ArrayList<DTOProjectExtractInfoLine>();

	public GeneratedDTOProjContrExtract() {
	}

	public java.math.BigDecimal getActualTotalCost() {
		return this.actualTotalCost;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields getTaxAuthoritySysFields() {
		return this.taxAuthoritySysFields;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getContract() {
		return this.contract;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPaymentTemplate() {
		return this.paymentTemplate;
	}

	public java.util.List<DTOProjContrExtractExternalPayLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}

	/**
	 * Returns the live list, so adding a line through it changes this extract without calling
	 * setDetails.
	 */
	public java.util.List<DTOProjContrExtractLine> getDetails() {
		return this.details;
	}

	public java.util.List<DTOProjContrExtractPhaseTermLine> getPhaseTermLines() {
		return this.phaseTermLines;
	}

	public java.util.List<DTOProjContrExtractTaxDetailLine> getTaxingDetails() {
		return this.taxingDetails;
	}

	public java.util.List<DTOProjExtractCondLine> getConditions() {
		return this.conditions;
	}

	public java.util.List<DTOProjExtractScheduledPayLine> getScheduleLines() {
		return this.scheduleLines;
	}

	public java.util.List<DTOProjectExtractInfoLine> getAdditionalInfo() {
		return this.additionalInfo;
	}

	/**
	 * Stored as given and never recomputed here from the detail lines, so changing the lines
	 * leaves this value as it was.
	 */
	public void setActualTotalCost(java.math.BigDecimal actualTotalCost) {
		this.actualTotalCost = actualTotalCost;
	}

	public void setAdditionalInfo(java.util.List<DTOProjectExtractInfoLine> additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public void setConditions(java.util.List<DTOProjExtractCondLine> conditions) {
		this.conditions = conditions;
	}

	public void setContract(com.alrito.common.flatobjects.EntityReferenceData contract) {
		this.contract = contract;
	}

	/**
	 * Swaps in the caller's list itself; null is accepted and is then returned by getDetails.
	 */
	public void setDetails(java.util.List<DTOProjContrExtractLine> details) {
		this.details = details;
	}

	public void setExternalPaymentLines(java.util.List<DTOProjContrExtractExternalPayLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setPaymentTemplate(com.alrito.common.flatobjects.EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setPhaseTermLines(java.util.List<DTOProjContrExtractPhaseTermLine> phaseTermLines) {
		this.phaseTermLines = phaseTermLines;
	}

	public void setScheduleLines(java.util.List<DTOProjExtractScheduledPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	/**
	 * Keeps the reference as given; nothing here derives it from taxingDetails or checks the two
	 * against each other.
	 */
	public void setTaxAuthoritySysFields(com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields taxAuthoritySysFields) {
		this.taxAuthoritySysFields = taxAuthoritySysFields;
	}

	public void setTaxingDetails(java.util.List<DTOProjContrExtractTaxDetailLine> taxingDetails) {
		this.taxingDetails = taxingDetails;
	}

}
