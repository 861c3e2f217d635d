package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Abstract, so JAXB can only build it through a concrete subclass; with PROPERTY access each
 * getter and setter pair below becomes one XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsContrCostExecutionEntry extends DTOLocalEntity implements Serializable {

	/**
	 * All fields are object wrappers; any may be null when the matching element is absent from the
	 * XML.
	 */
	private BigDecimal cost;
	private BigDecimal quantity;
	private DTOGenericDimensions dimensions;
	private Date valueDate;
	private EntityReferenceData analysisCard;
	private EntityReferenceData owner;
	private EntityReferenceData projContract;
	/**
	 * Integer rather than int, so null means unset and differs from zero.
	 */
	private Integer lineNumber;
	private String costType;
	private String lineId;
	private String termAnalysisCode;
	private String termCode;

	/**
	 * Returns the stored value; null is returned as is, never replaced by zero.
	 */
	public BigDecimal getCost() {
		return cost;
	}

	/**
	 * @return the quantity
	 */
	public BigDecimal getQuantity() {
		return quantity;
	}

	/**
	 * @return the dimensions
	 */
	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	/**
	 * @return the valueDate
	 */
	public Date getValueDate() {
		// Returns the stored Date object itself, so changes made through it show in this DTO.
		return valueDate;
	}

	/**
	 * @return the analysisCard
	 */
	public EntityReferenceData getAnalysisCard() {
		return analysisCard;
	}

	/**
	 * @return the owner
	 */
	public EntityReferenceData getOwner() {
		return this.owner;
	}

	/**
	 * @return the projContract
	 */
	public EntityReferenceData getProjContract() {
		return projContract;
	}

	/**
	 * @return the lineNumber
	 */
	public Integer getLineNumber() {
		return lineNumber;
	}

	/**
	 * @return the costType
	 */
	public String getCostType() {
		return costType;
	}

	/**
	 * @return the lineId
	 */
	public String getLineId() {
		return lineId;
	}

	/**
	 * @return the termAnalysisCode
	 */
	public String getTermAnalysisCode() {
		return termAnalysisCode;
	}

	/**
	 * @return the termCode
	 */
	public String getTermCode() {
		return termCode;
	}

	/**
	 * @param analysisCard the analysisCard to set
	 */
	public void setAnalysisCard(EntityReferenceData analysisCard) {
		this.analysisCard = analysisCard;
	}

	/**
	 * Stores the reference without scaling or null checks; the same BigDecimal instance is kept.
	 */
	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	/**
	 * @param costType the costType to set
	 */
	public void setCostType(String costType) {
		this.costType = costType;
	}

	/**
	 * @param dimensions the dimensions to set
	 */
	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	/**
	 * @param lineId the lineId to set
	 */
	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	/**
	 * @param lineNumber the lineNumber to set
	 */
	public void setLineNumber(Integer lineNumber) {
		this.lineNumber = lineNumber;
	}

	/**
	 * @param owner the owner to set
	 */
	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	/**
	 * @param projContract the projContract to set
	 */
	public void setProjContract(EntityReferenceData projContract) {
		this.projContract = projContract;
	}

	/**
	 * @param quantity the quantity to set
	 */
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	/**
	 * @param termAnalysisCode the termAnalysisCode to set
	 */
	public void setTermAnalysisCode(String termAnalysisCode) {
		this.termAnalysisCode = termAnalysisCode;
	}

	/**
	 * @param termCode the termCode to set
	 */
	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

	/**
	 * @param valueDate the valueDate to set
	 */
	public void setValueDate(Date valueDate) {
		// The Date is kept by reference, so later changes by the caller show here too.
		this.valueDate = valueDate;
	}

}
