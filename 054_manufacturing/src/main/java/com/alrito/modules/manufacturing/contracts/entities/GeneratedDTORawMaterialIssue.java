/*
 * Holds the data of a raw material issue, extending DTOIssueDocument. It adds a quantity, a
 * document-generation flag, item-specific dimensions, production and expiry dates, and references
 * to the item, classification, production order and work center. It also carries an operation
 * sequence and the issue lines. Every accessor is a plain field read or write, so any consistency
 * between these values is kept by the code that fills the object.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.DTOMaterialIssueLine;
import com.alrito.modules.supplychain.contracts.entities.DTOIssueDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORawMaterialIssue extends DTOIssueDocument implements Serializable {

	/**
	 * issueForFinishedProductQty is a BigDecimal that starts null, so arithmetic on it needs a
	 * null check first.
	 */
	private BigDecimal issueForFinishedProductQty;
	/**
	 * genDoc is a boxed Boolean, so it can be null, true or false, and unboxing null throws.
	 */
	private Boolean genDoc;
	private DTOItemSpecificDimensions specificDimensions;
	/**
	 * Both dates are mutable java.util.Date objects kept by reference. Nothing here checks that
	 * expiryDate falls after productionDate.
	 */
	private Date expiryDate;
	private Date productionDate;
	private EntityReferenceData invItem;
	private EntityReferenceData materialClassification;
	private EntityReferenceData productionOrder;
	private EntityReferenceData workCenter;
	/**
	 * operationSeq is an Integer, so an unset sequence is null rather than 0.
	 */
	private Integer operationSeq;
	/**
	 * details is created empty, and getDetails returns that same list, so lines added through the
	 * getter land in this issue.
	 */
	private List<DTOMaterialIssueLine> details = new ArrayList<>();
	public GeneratedDTORawMaterialIssue() {
		
	}

	public BigDecimal getIssueForFinishedProductQty() {
		return issueForFinishedProductQty;
	}
	
	public Boolean getGenDoc() {
		return genDoc;
	}
	
	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}
	
	public Date getExpiryDate() {
		return expiryDate;
	}
	
	public Date getProductionDate() {
		return productionDate;
	}
	
	public EntityReferenceData getInvItem() {
		return invItem;
	}
	
	public EntityReferenceData getMaterialClassification() {
		return materialClassification;
	}
	
	public EntityReferenceData getProductionOrder() {
		return productionOrder;
	}
	
	public EntityReferenceData getWorkCenter() {
		return workCenter;
	}
	
	public Integer getOperationSeq() {
		return operationSeq;
	}
	
	public List<DTOMaterialIssueLine> getDetails() {
		return details;
	}
	
	public void setDetails(List<DTOMaterialIssueLine> details) {
		this.details = details;
	}
	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}
	public void setGenDoc(Boolean genDoc) {
		this.genDoc = genDoc;
	}
	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}
	public void setIssueForFinishedProductQty(BigDecimal issueForFinishedProductQty) {
		this.issueForFinishedProductQty = issueForFinishedProductQty;
	}
	public void setMaterialClassification(EntityReferenceData materialClassification) {
		this.materialClassification = materialClassification;
	}
	public void setOperationSeq(Integer operationSeq) {
		this.operationSeq = operationSeq;
	}
	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}
	public void setProductionOrder(EntityReferenceData productionOrder) {
		this.productionOrder = productionOrder;
	}
	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}
	public void setWorkCenter(EntityReferenceData workCenter) {
		this.workCenter = workCenter;
	}
	
}
