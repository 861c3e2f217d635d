/*
 * Carries a production execution document on top of DocumentFileDTO's fields. It holds flags for
 * auto delivery, sample-document generation and sample steps, item dimensions and measures, and
 * production and expiry dates. It also holds references to an aggregated production order,
 * crtnMaterialPlanning, an employee, a fixed asset, a quality control document and a resource,
 * plus an operation and step range, an ordersIds string and a list of execution lines. Every field
 * is a plain getter and setter pair bound by JAXB, and none is computed from or checked against
 * another.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.manufacturing.contracts.details.DTOProdExecutionLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductionExecution extends DocumentFileDTO implements Serializable {

	public GeneratedDTOProductionExecution() {
		super();
	}


	/**
	 * The three flags are Boolean wrappers that start as null, so handle null before using them in
	 * a condition, where unboxing would throw NullPointerException.
	 */
	private Boolean autoDelivery;
	private Boolean autoGenSampleDocs;
	private Boolean containsSampleSteps;
	private DTOItemSpecificDimensions specificDimensions;
	private DTOMeasures measures;
	/**
	 * Both Dates are mutable and are returned as the stored instances, so editing a returned Date
	 * edits this document.
	 */
	private Date expiryDate;
	private Date productionDate;
	private EntityReferenceData aggregatedProductionOrder;
	private EntityReferenceData crtnMaterialPlanning;
	private EntityReferenceData employee;
	private EntityReferenceData fixedAsset;
	private EntityReferenceData qualityControlDoc;
	private EntityReferenceData resource;
	/**
	 * defFromOperation and defToOperation are nullable Integers with no ordering check, so a from
	 * value above the to value is stored as given; compare them with equals or intValue, since ==
	 * on Integer compares references outside the small cached range.
	 */
	private Integer defFromOperation;
	private Integer defToOperation;
	/**
	 * Starts empty, so lines can be added through getDetails at once; setDetails keeps the
	 * caller's list by reference, and null replaces the default.
	 */
	private List<DTOProdExecutionLine> details = new ArrayList<>();
	/**
	 * The step bounds are plain Strings, with no format or ordering rule applied here.
	 */
	private String defFromStep;
	private String defToStep;
	/**
	 * ordersIds is a single String that nothing in this class splits or checks, so its separator
	 * and format are left to the code that reads and writes it.
	 */
	private String ordersIds;

	public Boolean getAutoDelivery() {
		return autoDelivery;
	}


	public Boolean getAutoGenSampleDocs() {
		return autoGenSampleDocs;
	}


	public Boolean getContainsSampleSteps() {
		return containsSampleSteps;
	}


	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}


	public DTOMeasures getMeasures() {
		return measures;
	}


	public Date getExpiryDate() {
		return expiryDate;
	}


	public Date getProductionDate() {
		return productionDate;
	}


	public EntityReferenceData getAggregatedProductionOrder() {
		return aggregatedProductionOrder;
	}


	public EntityReferenceData getCrtnMaterialPlanning() {
		return crtnMaterialPlanning;
	}


	public EntityReferenceData getEmployee() {
		return employee;
	}


	public EntityReferenceData getFixedAsset() {
		return fixedAsset;
	}


	public EntityReferenceData getQualityControlDoc() {
		return qualityControlDoc;
	}


	public EntityReferenceData getResource() {
		return resource;
	}


	public Integer getDefFromOperation() {
		return defFromOperation;
	}


	public Integer getDefToOperation() {
		return defToOperation;
	}


	public List<DTOProdExecutionLine> getDetails() {
		return details;
	}


	public String getDefFromStep() {
		return defFromStep;
	}


	public String getDefToStep() {
		return defToStep;
	}


	public String getOrdersIds() {
		return ordersIds;
	}


	public void setAggregatedProductionOrder(EntityReferenceData aggregatedProductionOrder) {
		this.aggregatedProductionOrder = aggregatedProductionOrder;
	}


	public void setAutoDelivery(Boolean autoDelivery) {
		this.autoDelivery = autoDelivery;
	}


	public void setAutoGenSampleDocs(Boolean autoGenSampleDocs) {
		this.autoGenSampleDocs = autoGenSampleDocs;
	}


	public void setContainsSampleSteps(Boolean containsSampleSteps) {
		this.containsSampleSteps = containsSampleSteps;
	}


	public void setCrtnMaterialPlanning(EntityReferenceData crtnMaterialPlanning) {
		this.crtnMaterialPlanning = crtnMaterialPlanning;
	}


	public void setDefFromOperation(Integer defFromOperation) {
		this.defFromOperation = defFromOperation;
	}


	public void setDefFromStep(String defFromStep) {
		this.defFromStep = defFromStep;
	}


	public void setDefToOperation(Integer defToOperation) {
		this.defToOperation = defToOperation;
	}


	public void setDefToStep(String defToStep) {
		this.defToStep = defToStep;
	}


	public void setDetails(List<DTOProdExecutionLine> details) {
		this.details = details;
	}


	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}


	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}


	public void setFixedAsset(EntityReferenceData fixedAsset) {
		this.fixedAsset = fixedAsset;
	}


	public void setMeasures(DTOMeasures measures) {
		this.measures = measures;
	}


	public void setOrdersIds(String ordersIds) {
		this.ordersIds = ordersIds;
	}


	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}


	public void setQualityControlDoc(EntityReferenceData qualityControlDoc) {
		this.qualityControlDoc = qualityControlDoc;
	}


	public void setResource(EntityReferenceData resource) {
		this.resource = resource;
	}


	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

}
