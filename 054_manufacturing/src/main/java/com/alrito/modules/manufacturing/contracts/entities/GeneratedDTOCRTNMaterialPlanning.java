/*
 * Bean for a CRTN material planning document, extending DocumentFileDTO with two planning
 * references, a wall-time decimal, an integer setting, status and solution-type strings, and seven
 * line lists. The lists start as separate empty ArrayLists, so a new bean returns empty lists, not
 * null, until a setter passes null. Every getter returns the stored object and every setter stores
 * its argument unchanged, so the bean and its callers share the same list instances. Fields are
 * bound to XML only through these getter/setter pairs, which PROPERTY access uses.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Abstract, so a concrete subclass is always what gets created or unmarshalled.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNMaterialPlanning extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {

	/**
	 * BigDecimal with no range check; null or negative values are stored as given.
	 */
	private BigDecimal solutionWallTime;
	private com.alrito.common.flatobjects.EntityReferenceData plannedRevision;
	private com.alrito.common.flatobjects.EntityReferenceData planningConfiguration;
	/**
	 * An Integer, not a Boolean, so it may hold any int or null; no method limits it to particular
	 * values, and unboxing an unset value throws NullPointerException.
	 */
	private Integer planSingleLayer;
	/**
	 * Each list field gets its own ArrayList, so adding to one never affects another.
	 */
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningAvailableMaterial> availableMaterials = new ArrayList<>();
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningCompanionOrderLine> companionOrders = new ArrayList<>();
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningItemLine> items = new ArrayList<>();
	/**
	 * Lines of type DTOCRTNMaterialPlanningLine appear under the property name documents, because
	 * PROPERTY access names the property after getDocuments, not after the line type.
	 */
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningLine> documents = new ArrayList<>();
	/**
	 * The XML property name follows the getter, so renaming getManualAdjustmentsInMaterialPlanning
	 * would rename the bound property.
	 */
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningManualAdjustmentLine> manualAdjustmentsInMaterialPlanning = new ArrayList<>();
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningMaterialLine> materials = new ArrayList<>();
	/**
	 * Stored separately from materials; nothing here recomputes these totals when materials
	 * change, so keeping them consistent is up to the caller.
	 */
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningMaterialsTotals> materialsTotals = new ArrayList<>();
	/**
	 * planningStatus and solutionType are free Strings; no enum or check restricts their values.
	 */
	private String planningStatus;
	private String solutionType;

	/**
	 * Getter
	 */
	public BigDecimal getSolutionWallTime() {
		return solutionWallTime;
	}

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getPlannedRevision() {
		return plannedRevision;
	}

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getPlanningConfiguration() {
		return planningConfiguration;
	}

	/**
	 * Getter
	 */
	public Integer getPlanSingleLayer() {
		return planSingleLayer;
	}

	/**
	 * Getter
	 */
	public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningAvailableMaterial> getAvailableMaterials() {
		// Returns the live list rather than a copy, so callers that add lines change the bean.
		return availableMaterials;
	}

	/**
	 * Getter
	 */
	public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningCompanionOrderLine> getCompanionOrders() {
		return companionOrders;
	}

	/**
	 * Getter
	 */
	public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningItemLine> getItems() {
		return items;
	}

	/**
	 * Getter
	 */
	public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningLine> getDocuments() {
		return documents;
	}

	/**
	 * Getter
	 */
	public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningManualAdjustmentLine> getManualAdjustmentsInMaterialPlanning() {
		return manualAdjustmentsInMaterialPlanning;
	}

	/**
	 * Getter
	 */
	public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningMaterialLine> getMaterials() {
		return materials;
	}

	/**
	 * Getter
	 */
	public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningMaterialsTotals> getMaterialsTotals() {
		return materialsTotals;
	}

	/**
	 * Getter
	 */
	public String getPlanningStatus() {
		return planningStatus;
	}

	/**
	 * Getter
	 */
	public String getSolutionType() {
		return solutionType;
	}

	/**
	 * Setter
	 */
	public void setAvailableMaterials(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningAvailableMaterial> availableMaterials) {
		this.availableMaterials = availableMaterials;
	}
	/**
	 * Setter
	 */
	public void setCompanionOrders(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningCompanionOrderLine> companionOrders) {
		this.companionOrders = companionOrders;
	}
	/**
	 * Setter
	 */
	public void setDocuments(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningLine> documents) {
		// Keeps the caller's list by reference; passing null leaves getDocuments() returning null
		// instead of an empty list.
		this.documents = documents;
	}
	/**
	 * Setter
	 */
	public void setItems(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningItemLine> items) {
		this.items = items;
	}
	/**
	 * Setter
	 */
	public void setManualAdjustmentsInMaterialPlanning(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningManualAdjustmentLine> manualAdjustmentsInMaterialPlanning) {
		this.manualAdjustmentsInMaterialPlanning = manualAdjustmentsInMaterialPlanning;
	}
	/**
	 * Setter
	 */
	public void setMaterials(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningMaterialLine> materials) {
		// Replaces materials only; materialsTotals keeps whatever it held before.
		this.materials = materials;
	}
	/**
	 * Setter
	 */
	public void setMaterialsTotals(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNMaterialPlanningMaterialsTotals> materialsTotals) {
		this.materialsTotals = materialsTotals;
	}
	/**
	 * Setter
	 */
	public void setPlanSingleLayer(Integer planSingleLayer) {
		this.planSingleLayer = planSingleLayer;
	}
	/**
	 * Setter
	 */
	public void setPlannedRevision(com.alrito.common.flatobjects.EntityReferenceData plannedRevision) {
		this.plannedRevision = plannedRevision;
	}
	/**
	 * Setter
	 */
	public void setPlanningConfiguration(com.alrito.common.flatobjects.EntityReferenceData planningConfiguration) {
		this.planningConfiguration = planningConfiguration;
	}
	/**
	 * Setter
	 */
	public void setPlanningStatus(String planningStatus) {
		this.planningStatus = planningStatus;
	}
	/**
	 * Setter
	 */
	public void setSolutionType(String solutionType) {
		this.solutionType = solutionType;
	}
	/**
	 * Setter
	 */
	public void setSolutionWallTime(BigDecimal solutionWallTime) {
		this.solutionWallTime = solutionWallTime;
	}
}
