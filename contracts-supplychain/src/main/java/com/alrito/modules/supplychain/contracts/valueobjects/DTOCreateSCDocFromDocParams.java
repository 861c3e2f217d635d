/*
 * Gathers the inputs for building one document from another. These are the source document, the
 * target entity type, and organisational references such as legal entity, branch, sector,
 * department and analysis set. They also include a customer, term, warehouse and value date, an
 * item list, and flags that shape the copy. The class only stores these values; which fields are
 * required and how the flags combine is decided by the code that reads it.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCreateSCDocFromDocParams implements Serializable {

	private EntityReferenceData analysisSet;
	private EntityReferenceData branch;
	/**
	 * This flag, forceCopyDetails and useDefaultValueTemplatesIfNeeded all start null, so a reader
	 * sees three states. Treating null as false needs an explicit check, since unboxing null
	 * throws NullPointerException.
	 */
	private Boolean copySelectedLinesOnly;
	private EntityReferenceData customer;
	private EntityReferenceData department;
	/**
	 * entityType is a free string, not an enum, so a misspelled type passes through this class
	 * unchanged.
	 */
	private String entityType;
	private Boolean forceCopyDetails;
	/**
	 * fromDoc is a reference, while originCode, originId and originType are plain strings. The
	 * class keeps them apart and does not check that they describe the same document.
	 */
	private EntityReferenceData fromDoc;
	/**
	 * Starts as an empty list of item references. setItems replaces it by reference and getItems
	 * returns the live list, so edits through either change these params.
	 */
	private List<EntityReferenceData> items = new ArrayList<>();
	private EntityReferenceData legalEntity;
	private String originCode;
	private String originId;
	private String originType;
	private EntityReferenceData sector;
	private EntityReferenceData term;
	private Boolean useDefaultValueTemplatesIfNeeded;
	/**
	 * valueDate holds a mutable java.util.Date. The getter hands out the stored instance, so a
	 * caller that changes it changes these params too.
	 */
	private Date valueDate;
	private EntityReferenceData warehouse;

	public EntityReferenceData getAnalysisSet() {
		return analysisSet;
	}

	public void setAnalysisSet(EntityReferenceData analysisSet) {
		this.analysisSet = analysisSet;
	}

	public EntityReferenceData getBranch() {
		return branch;
	}

	public void setBranch(EntityReferenceData branch) {
		this.branch = branch;
	}

	public Boolean getCopySelectedLinesOnly() {
		return copySelectedLinesOnly;
	}

	public void setCopySelectedLinesOnly(Boolean copySelectedLinesOnly) {
		this.copySelectedLinesOnly = copySelectedLinesOnly;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public EntityReferenceData getDepartment() {
		return department;
	}

	public void setDepartment(EntityReferenceData department) {
		this.department = department;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public Boolean getForceCopyDetails() {
		return forceCopyDetails;
	}

	public void setForceCopyDetails(Boolean forceCopyDetails) {
		this.forceCopyDetails = forceCopyDetails;
	}

	public EntityReferenceData getFromDoc() {
		return fromDoc;
	}

	public void setFromDoc(EntityReferenceData fromDoc) {
		this.fromDoc = fromDoc;
	}

	public List<EntityReferenceData> getItems() {
		return items;
	}

	public void setItems(List<EntityReferenceData> items) {
		this.items = items;
	}

	public EntityReferenceData getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(EntityReferenceData legalEntity) {
		this.legalEntity = legalEntity;
	}

	public String getOriginCode() {
		return originCode;
	}

	public void setOriginCode(String originCode) {
		this.originCode = originCode;
	}

	public String getOriginId() {
		return originId;
	}

	public void setOriginId(String originId) {
		this.originId = originId;
	}

	public String getOriginType() {
		return originType;
	}

	public void setOriginType(String originType) {
		this.originType = originType;
	}

	public EntityReferenceData getSector() {
		return sector;
	}

	public void setSector(EntityReferenceData sector) {
		this.sector = sector;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}

	public Boolean getUseDefaultValueTemplatesIfNeeded() {
		return useDefaultValueTemplatesIfNeeded;
	}

	public void setUseDefaultValueTemplatesIfNeeded(Boolean useDefaultValueTemplatesIfNeeded) {
		this.useDefaultValueTemplatesIfNeeded = useDefaultValueTemplatesIfNeeded;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}
}
