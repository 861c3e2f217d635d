/*
 * Holds the production-order term settings as a plain bean that JAXB can bind. It has eleven
 * Boolean switches, a nested planned-delivery matching options object, four entity references and
 * two classifier filter strings, each with a getter and setter pair. Nothing here reads, combines
 * or checks the values: they are stored and returned exactly as given, so callers decide what null
 * means. The class is abstract and extends DTOTermConfig, so every instance is a subclass and
 * carries the inherited fields alongside these.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB binds each value through its public getter and setter pair rather
 * than the private field, so the XML element name follows the property name and renaming a pair
 * renames the element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProdOrderTermConfig extends com.alrito.contracts.common.dtos.DTOTermConfig
		implements Serializable {

	/**
	 * Boolean is boxed, so each switch has three states: true, false, and null when never set or
	 * cleared. Unboxing null into a boolean throws NullPointerException, so readers must test for
	 * null before using any flag in a condition.
	 */
	private java.lang.Boolean allowEditQtyAfterExecuteProductionOrder;

	public java.lang.Boolean getAllowEditQtyAfterExecuteProductionOrder() {
		return allowEditQtyAfterExecuteProductionOrder;
	}

	private java.lang.Boolean allowEditingRoutingAndBomAfterStartingProdOrder;

	public java.lang.Boolean getAllowEditingRoutingAndBomAfterStartingProdOrder() {
		return allowEditingRoutingAndBomAfterStartingProdOrder;
	}

	private java.lang.Boolean allowEmptyBomLines;

	public java.lang.Boolean getAllowEmptyBomLines() {
		return allowEmptyBomLines;
	}

	private java.lang.Boolean allowEmptyItemInComponentLines;

	public java.lang.Boolean getAllowEmptyItemInComponentLines() {
		return allowEmptyItemInComponentLines;
	}

	private java.lang.Boolean calculateDeviations;

	public java.lang.Boolean getCalculateDeviations() {
		return calculateDeviations;
	}

	private java.lang.Boolean canUpdateBomDetails;

	public java.lang.Boolean getCanUpdateBomDetails() {
		return canUpdateBomDetails;
	}

	private java.lang.Boolean canUpdateRoutingDetails;

	public java.lang.Boolean getCanUpdateRoutingDetails() {
		return canUpdateRoutingDetails;
	}

	private java.lang.Boolean costPerBatch;

	public java.lang.Boolean getCostPerBatch() {
		return costPerBatch;
	}

	private java.lang.Boolean preventDeliveryOutsidePlannedDeliveries;

	public java.lang.Boolean getPreventDeliveryOutsidePlannedDeliveries() {
		return preventDeliveryOutsidePlannedDeliveries;
	}

	private java.lang.Boolean requiredBom;

	public java.lang.Boolean getRequiredBom() {
		return requiredBom;
	}

	private java.lang.Boolean requiredRouting;

	public java.lang.Boolean getRequiredRouting() {
		return requiredRouting;
	}

	/**
	 * The nested options object is held by reference: the setter stores the caller's instance, so
	 * later changes to that instance show through this getter.
	 */
	private DTOPlannedDeliveryMatchingOptions plannedDeliveryMatchingOptions;

	public DTOPlannedDeliveryMatchingOptions getPlannedDeliveryMatchingOptions() {
		return plannedDeliveryMatchingOptions;
	}

	/**
	 * Entity references are kept as EntityReferenceData values and are never resolved or looked up
	 * here. Each is null until a non-null value is set.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData issueRequestBook;

	public com.alrito.common.flatobjects.EntityReferenceData getIssueRequestBook() {
		return issueRequestBook;
	}

	private com.alrito.common.flatobjects.EntityReferenceData issueRequestTerm;

	public com.alrito.common.flatobjects.EntityReferenceData getIssueRequestTerm() {
		return issueRequestTerm;
	}

	private com.alrito.common.flatobjects.EntityReferenceData overhead;

	public com.alrito.common.flatobjects.EntityReferenceData getOverhead() {
		return overhead;
	}

	private com.alrito.common.flatobjects.EntityReferenceData rawMaterialIssueReqCriteriaDefinition;

	public com.alrito.common.flatobjects.EntityReferenceData getRawMaterialIssueReqCriteriaDefinition() {
		return rawMaterialIssueReqCriteriaDefinition;
	}

	/**
	 * Free-form string with no parsing or format check in this class; whatever text is set,
	 * including null or empty, is returned unchanged.
	 */
	private String filterBomByItemClassifiers;

	public String getFilterBomByItemClassifiers() {
		return filterBomByItemClassifiers;
	}

	private String filterRoutingByItemClassifiers;

	public String getFilterRoutingByItemClassifiers() {
		return filterRoutingByItemClassifiers;
	}

	/**
	 * Setters assign the argument directly, with no validation, defaulting or copying. They accept
	 * null, which clears the setting.
	 */
	public void setAllowEditQtyAfterExecuteProductionOrder(java.lang.Boolean allowEditQtyAfterExecuteProductionOrder) {
		this.allowEditQtyAfterExecuteProductionOrder = allowEditQtyAfterExecuteProductionOrder;
	}

	public void setAllowEditingRoutingAndBomAfterStartingProdOrder(
			java.lang.Boolean allowEditingRoutingAndBomAfterStartingProdOrder) {
		this.allowEditingRoutingAndBomAfterStartingProdOrder = allowEditingRoutingAndBomAfterStartingProdOrder;
	}

	public void setAllowEmptyBomLines(java.lang.Boolean allowEmptyBomLines) {
		this.allowEmptyBomLines = allowEmptyBomLines;
	}

	public void setAllowEmptyItemInComponentLines(java.lang.Boolean allowEmptyItemInComponentLines) {
		this.allowEmptyItemInComponentLines = allowEmptyItemInComponentLines;
	}

	public void setCalculateDeviations(java.lang.Boolean calculateDeviations) {
		this.calculateDeviations = calculateDeviations;
	}

	public void setCanUpdateBomDetails(java.lang.Boolean canUpdateBomDetails) {
		this.canUpdateBomDetails = canUpdateBomDetails;
	}

	public void setCanUpdateRoutingDetails(java.lang.Boolean canUpdateRoutingDetails) {
		this.canUpdateRoutingDetails = canUpdateRoutingDetails;
	}

	public void setCostPerBatch(java.lang.Boolean costPerBatch) {
		this.costPerBatch = costPerBatch;
	}

	public void setFilterBomByItemClassifiers(String filterBomByItemClassifiers) {
		this.filterBomByItemClassifiers = filterBomByItemClassifiers;
	}

	public void setFilterRoutingByItemClassifiers(String filterRoutingByItemClassifiers) {
		this.filterRoutingByItemClassifiers = filterRoutingByItemClassifiers;
	}

	public void setIssueRequestBook(com.alrito.common.flatobjects.EntityReferenceData issueRequestBook) {
		this.issueRequestBook = issueRequestBook;
	}

	public void setIssueRequestTerm(com.alrito.common.flatobjects.EntityReferenceData issueRequestTerm) {
		this.issueRequestTerm = issueRequestTerm;
	}

	public void setOverhead(com.alrito.common.flatobjects.EntityReferenceData overhead) {
		this.overhead = overhead;
	}

	public void setPlannedDeliveryMatchingOptions(
			DTOPlannedDeliveryMatchingOptions plannedDeliveryMatchingOptions) {
		this.plannedDeliveryMatchingOptions = plannedDeliveryMatchingOptions;
	}

	public void setPreventDeliveryOutsidePlannedDeliveries(
			java.lang.Boolean preventDeliveryOutsidePlannedDeliveries) {
		this.preventDeliveryOutsidePlannedDeliveries = preventDeliveryOutsidePlannedDeliveries;
	}

	public void setRawMaterialIssueReqCriteriaDefinition(
			com.alrito.common.flatobjects.EntityReferenceData rawMaterialIssueReqCriteriaDefinition) {
		this.rawMaterialIssueReqCriteriaDefinition = rawMaterialIssueReqCriteriaDefinition;
	}

	public void setRequiredBom(java.lang.Boolean requiredBom) {
		this.requiredBom = requiredBom;
	}

	public void setRequiredRouting(java.lang.Boolean requiredRouting) {
		this.requiredRouting = requiredRouting;
	}

}
