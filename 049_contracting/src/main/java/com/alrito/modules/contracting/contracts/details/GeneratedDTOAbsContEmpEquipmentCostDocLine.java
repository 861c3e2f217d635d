/*
 * Holds one cost line for an employee or a piece of equipment as a JAXB-bindable data object. It
 * carries a cost amount, two dates, references to a document, owner, project contract and term
 * records, and several term codes. Every member is a stored value behind a plain getter/setter
 * pair. Nothing is computed or defaulted: both dates, the cost and each reference stay null until
 * a setter is called.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOAbsContEmpEquipmentCostDocLine extends DTODetailLineWithAdditional
		implements Serializable {

	private BigDecimal cost;
	/**
	 * java.util.Date is mutable, and the setters keep the caller's instance while the getters
	 * return it. Calling setTime on a passed or returned Date therefore changes this line's value.
	 */
	private Date creationDate;
	private Date valueDate;
	private EntityReferenceData doc;
	/**
	 * A single reference field serves both kinds, and nothing in this class records which kind it
	 * holds.
	 */
	private EntityReferenceData employeeOrEquipment;
	private EntityReferenceData owner;
	private EntityReferenceData projectContract;
	private EntityReferenceData termAnalysisCard;
	private EntityReferenceData termCategory2;
	private EntityReferenceData termCategory;
	/**
	 * These codes are plain strings kept apart from the termCategory and termCategory2 references,
	 * and setting one does not update the others.
	 */
	private String analysisTermCode;
	private String estimatedTermCode;
	private String executiveTermCode;
	private String termCode;

	public GeneratedDTOAbsContEmpEquipmentCostDocLine() {
	};

	public BigDecimal getCost() {
		return this.cost;
	}

	public Date getCreationDate() {
		return this.creationDate;
	}

	public Date getValueDate() {
		return this.valueDate;
	}

	public EntityReferenceData getDoc() {
		return this.doc;
	}

	public EntityReferenceData getEmployeeOrEquipment() {
		return this.employeeOrEquipment;
	}

	public EntityReferenceData getOwner() {
		return this.owner;
	}

	public EntityReferenceData getProjectContract() {
		return this.projectContract;
	}

	public EntityReferenceData getTermAnalysisCard() {
		return this.termAnalysisCard;
	}

	public EntityReferenceData getTermCategory() {
		return this.termCategory;
	}

	public EntityReferenceData getTermCategory2() {
		return this.termCategory2;
	}

	public String getAnalysisTermCode() {
		return this.analysisTermCode;
	}

	public String getEstimatedTermCode() {
		return this.estimatedTermCode;
	}

	public String getExecutiveTermCode() {
		return this.executiveTermCode;
	}

	public String getTermCode() {
		return this.termCode;
	}

	public void setAnalysisTermCode(String analysisTermCode) {
		this.analysisTermCode = analysisTermCode;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setDoc(EntityReferenceData doc) {
		this.doc = doc;
	}

	public void setEmployeeOrEquipment(EntityReferenceData employeeOrEquipment) {
		this.employeeOrEquipment = employeeOrEquipment;
	}

	public void setEstimatedTermCode(String estimatedTermCode) {
		this.estimatedTermCode = estimatedTermCode;
	}

	public void setExecutiveTermCode(String executiveTermCode) {
		this.executiveTermCode = executiveTermCode;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	public void setProjectContract(EntityReferenceData projectContract) {
		this.projectContract = projectContract;
	}

	public void setTermAnalysisCard(EntityReferenceData termAnalysisCard) {
		this.termAnalysisCard = termAnalysisCard;
	}

	public void setTermCategory(EntityReferenceData termCategory) {
		this.termCategory = termCategory;
	}

	public void setTermCategory2(EntityReferenceData termCategory2) {
		this.termCategory2 = termCategory2;
	}

	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

	/**
	 * This only stores the given Date; creationDate is not filled in alongside it.
	 */
	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

}
