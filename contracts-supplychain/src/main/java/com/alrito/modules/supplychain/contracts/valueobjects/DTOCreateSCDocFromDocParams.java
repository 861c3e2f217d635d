package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCreateSCDocFromDocParams implements Serializable {

	private Boolean copySelectedLinesOnly;
	private String entityType;
	private Boolean forceCopyDetails;
	private EntityReferenceData fromDoc;
	private EntityReferenceData legalEntity;
	private String originType;
	private EntityReferenceData term;
	private Boolean useDefaultValueTemplatesIfNeeded;
	private Date valueDate;
	private EntityReferenceData warehouse;

	public Boolean getCopySelectedLinesOnly() {
		return copySelectedLinesOnly;
	}

	public void setCopySelectedLinesOnly(Boolean copySelectedLinesOnly) {
		this.copySelectedLinesOnly = copySelectedLinesOnly;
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

	public EntityReferenceData getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(EntityReferenceData legalEntity) {
		this.legalEntity = legalEntity;
	}

	public String getOriginType() {
		return originType;
	}

	public void setOriginType(String originType) {
		this.originType = originType;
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
