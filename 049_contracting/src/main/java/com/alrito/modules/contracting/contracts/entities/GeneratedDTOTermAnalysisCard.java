/*
 * Holds the data of a term analysis card as a plain bean for JAXB and Java serialization, adding a
 * total cost, several entity references, a term code and five lists of analysis lines to the
 * fields inherited from DocumentFileDTO. Nothing here computes or checks anything: totalCost is
 * stored as given and is not derived from the line lists. Being abstract, the class is used
 * through a subclass, and every value passes through the getter and setter pairs below.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisContractorLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisExpenseLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisItemLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisLines;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisWorkerLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With PROPERTY access, JAXB binds each value through its public getter and setter pair rather
 * than the private field, so renaming an accessor changes the XML element name while renaming a
 * field does not.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({"unused", "ExcessiveImports"})
public abstract class GeneratedDTOTermAnalysisCard extends DocumentFileDTO implements Serializable {

	private DTOMoney totalCost;
	private EntityReferenceData assayDoc;
	private EntityReferenceData contractTemplate;
	private EntityReferenceData projectContract;
	private EntityReferenceData termCategory2;
	private EntityReferenceData termCategory;
	// Each list starts empty rather than null, so its getter returns a usable list on a fresh
	// instance; a setter can still replace it with null afterwards.
	private List<DTOAnalysisContractorLine> contractors = new ArrayList<>();
	private List<DTOAnalysisExpenseLine> otherExpenses = new ArrayList<>();
	private List<DTOAnalysisItemLine> items = new ArrayList<>();
	private List<DTOAnalysisLines> analysisLines = new ArrayList<>();
	private List<DTOAnalysisWorkerLine> workers = new ArrayList<>();
	private String termCode;

	public DTOMoney getTotalCost() {
		return this.totalCost;
	}

	public EntityReferenceData getAssayDoc() {
		return this.assayDoc;
	}

	public EntityReferenceData getContractTemplate() {
		return this.contractTemplate;
	}

	public EntityReferenceData getProjectContract() {
		return this.projectContract;
	}

	public EntityReferenceData getTermCategory() {
		return this.termCategory;
	}

	public EntityReferenceData getTermCategory2() {
		return this.termCategory2;
	}

	// Returns the stored list itself, not a copy, so adding or removing lines through it changes
	// this card.
	public List<DTOAnalysisContractorLine> getContractors() {
		return this.contractors;
	}

	public List<DTOAnalysisExpenseLine> getOtherExpenses() {
		return this.otherExpenses;
	}

	public List<DTOAnalysisItemLine> getItems() {
		return this.items;
	}

	public List<DTOAnalysisLines> getAnalysisLines() {
		return this.analysisLines;
	}

	public List<DTOAnalysisWorkerLine> getWorkers() {
		return this.workers;
	}

	public String getTermCode() {
		return this.termCode;
	}

	public void setAnalysisLines(List<DTOAnalysisLines> analysisLines) {
		this.analysisLines = analysisLines;
	}

	public void setAssayDoc(EntityReferenceData assayDoc) {
		this.assayDoc = assayDoc;
	}

	public void setContractTemplate(EntityReferenceData contractTemplate) {
		this.contractTemplate = contractTemplate;
	}

	// Stores the caller's list reference as is; later changes to that list show up in this card,
	// and passing null makes getContractors return null.
	public void setContractors(List<DTOAnalysisContractorLine> contractors) {
		this.contractors = contractors;
	}

	public void setItems(List<DTOAnalysisItemLine> items) {
		this.items = items;
	}

	public void setOtherExpenses(List<DTOAnalysisExpenseLine> otherExpenses) {
		this.otherExpenses = otherExpenses;
	}

	public void setProjectContract(EntityReferenceData projectContract) {
		this.projectContract = projectContract;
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

	public void setTotalCost(DTOMoney totalCost) {
		this.totalCost = totalCost;
	}

	public void setWorkers(List<DTOAnalysisWorkerLine> workers) {
		this.workers = workers;
	}

}
