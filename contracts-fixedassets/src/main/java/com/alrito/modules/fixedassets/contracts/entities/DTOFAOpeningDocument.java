package com.alrito.modules.fixedassets.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFAOpeningDocument extends com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument implements java.io.Serializable {
	private java.math.BigDecimal accDeprValueOpening;
	private java.math.BigDecimal acquireValueOpening;
	private java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFAOpeningDocLine> details = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData fromAnalysisSet;
	private com.alrito.common.flatobjects.EntityReferenceData fromBranch;
	private com.alrito.common.flatobjects.EntityReferenceData fromDept;
	private com.alrito.common.flatobjects.EntityReferenceData fromFAType;
	private com.alrito.common.flatobjects.EntityReferenceData fromFixedAsset;
	private com.alrito.common.flatobjects.EntityReferenceData fromGroup;
	private com.alrito.common.flatobjects.EntityReferenceData fromLegalEntity;
	private com.alrito.common.flatobjects.EntityReferenceData fromSector;
	private java.util.Date issueDate;
	private java.math.BigDecimal mediatorAccount;
	private com.alrito.common.flatobjects.EntityReferenceData toAnalysisSet;
	private com.alrito.common.flatobjects.EntityReferenceData toBranch;
	private com.alrito.common.flatobjects.EntityReferenceData toDept;
	private com.alrito.common.flatobjects.EntityReferenceData toFAType;
	private com.alrito.common.flatobjects.EntityReferenceData toFixedAsset;
	private com.alrito.common.flatobjects.EntityReferenceData toGroup;
	private com.alrito.common.flatobjects.EntityReferenceData toLegalEntity;
	private com.alrito.common.flatobjects.EntityReferenceData toSector;

	public java.math.BigDecimal getAccDeprValueOpening() {
		return accDeprValueOpening;
	}

	public void setAccDeprValueOpening(java.math.BigDecimal accDeprValueOpening) {
		this.accDeprValueOpening = accDeprValueOpening;
	}

	public java.math.BigDecimal getAcquireValueOpening() {
		return acquireValueOpening;
	}

	public void setAcquireValueOpening(java.math.BigDecimal acquireValueOpening) {
		this.acquireValueOpening = acquireValueOpening;
	}

	public java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFAOpeningDocLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFAOpeningDocLine> details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromAnalysisSet() {
		return fromAnalysisSet;
	}

	public void setFromAnalysisSet(com.alrito.common.flatobjects.EntityReferenceData fromAnalysisSet) {
		this.fromAnalysisSet = fromAnalysisSet;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromBranch() {
		return fromBranch;
	}

	public void setFromBranch(com.alrito.common.flatobjects.EntityReferenceData fromBranch) {
		this.fromBranch = fromBranch;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromDept() {
		return fromDept;
	}

	public void setFromDept(com.alrito.common.flatobjects.EntityReferenceData fromDept) {
		this.fromDept = fromDept;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromFAType() {
		return fromFAType;
	}

	public void setFromFAType(com.alrito.common.flatobjects.EntityReferenceData fromFAType) {
		this.fromFAType = fromFAType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromFixedAsset() {
		return fromFixedAsset;
	}

	public void setFromFixedAsset(com.alrito.common.flatobjects.EntityReferenceData fromFixedAsset) {
		this.fromFixedAsset = fromFixedAsset;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromGroup() {
		return fromGroup;
	}

	public void setFromGroup(com.alrito.common.flatobjects.EntityReferenceData fromGroup) {
		this.fromGroup = fromGroup;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromLegalEntity() {
		return fromLegalEntity;
	}

	public void setFromLegalEntity(com.alrito.common.flatobjects.EntityReferenceData fromLegalEntity) {
		this.fromLegalEntity = fromLegalEntity;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromSector() {
		return fromSector;
	}

	public void setFromSector(com.alrito.common.flatobjects.EntityReferenceData fromSector) {
		this.fromSector = fromSector;
	}

	public java.util.Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(java.util.Date issueDate) {
		this.issueDate = issueDate;
	}

	public java.math.BigDecimal getMediatorAccount() {
		return mediatorAccount;
	}

	public void setMediatorAccount(java.math.BigDecimal mediatorAccount) {
		this.mediatorAccount = mediatorAccount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToAnalysisSet() {
		return toAnalysisSet;
	}

	public void setToAnalysisSet(com.alrito.common.flatobjects.EntityReferenceData toAnalysisSet) {
		this.toAnalysisSet = toAnalysisSet;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToBranch() {
		return toBranch;
	}

	public void setToBranch(com.alrito.common.flatobjects.EntityReferenceData toBranch) {
		this.toBranch = toBranch;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToDept() {
		return toDept;
	}

	public void setToDept(com.alrito.common.flatobjects.EntityReferenceData toDept) {
		this.toDept = toDept;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToFAType() {
		return toFAType;
	}

	public void setToFAType(com.alrito.common.flatobjects.EntityReferenceData toFAType) {
		this.toFAType = toFAType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToFixedAsset() {
		return toFixedAsset;
	}

	public void setToFixedAsset(com.alrito.common.flatobjects.EntityReferenceData toFixedAsset) {
		this.toFixedAsset = toFixedAsset;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToGroup() {
		return toGroup;
	}

	public void setToGroup(com.alrito.common.flatobjects.EntityReferenceData toGroup) {
		this.toGroup = toGroup;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToLegalEntity() {
		return toLegalEntity;
	}

	public void setToLegalEntity(com.alrito.common.flatobjects.EntityReferenceData toLegalEntity) {
		this.toLegalEntity = toLegalEntity;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToSector() {
		return toSector;
	}

	public void setToSector(com.alrito.common.flatobjects.EntityReferenceData toSector) {
		this.toSector = toSector;
	}
}
