/*
 * Holds the settings of a contract template as a JAXB-bound, serializable object built on
 * MasterFileDTO: three Boolean flags and six lists of detail lines for conditions, contractors,
 * other expenses, items, terms and workers. It has no logic of its own, and each value is read and
 * replaced only through its getter and setter. Because access is PROPERTY, JAXB maps the object
 * from those getter and setter pairs rather than from the fields. Being abstract, it is used only
 * through a subclass.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateContractorLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateExpenseLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateItemLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateWorkerLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractTemplate extends MasterFileDTO implements Serializable {

	/**
	 * The three flags are Boolean wrappers, so each can be null as well as true or false. A new
	 * instance holds null, and any code that unboxes a flag must handle null as a separate case.
	 */
	private Boolean autoCodingTerms;
	private Boolean doNotCopyTerms;
	private Boolean replaceTermsAndCondistions;
	/**
	 * Each list starts as an empty ArrayList, so a new instance reports no lines instead of null.
	 * The getters hand out this same list, so adding to the returned list changes this object.
	 */
	private List<DTOContractTemplateConditionLine> conditions = new ArrayList<DTOContractTemplateConditionLine>();
	private List<DTOContractTemplateContractorLine> contractors = new ArrayList<DTOContractTemplateContractorLine>();
	private List<DTOContractTemplateExpenseLine> otherExpenses = new ArrayList<DTOContractTemplateExpenseLine>();
	private List<DTOContractTemplateItemLine> items = new ArrayList<DTOContractTemplateItemLine>();
	private List<DTOContractTemplateTermLine> terms = new ArrayList<DTOContractTemplateTermLine>();
	private List<DTOContractTemplateWorkerLine> workers = new ArrayList<DTOContractTemplateWorkerLine>();

	public GeneratedDTOContractTemplate() {
	}

	public Boolean getAutoCodingTerms() {
		return autoCodingTerms;
	}

	public Boolean getDoNotCopyTerms() {
		return doNotCopyTerms;
	}

	/**
	 * Under PROPERTY access the bound name comes from this getter and setter pair, so renaming
	 * either one changes the mapped element.
	 */
	public Boolean getReplaceTermsAndCondistions() {
		return replaceTermsAndCondistions;
	}

	public List<DTOContractTemplateConditionLine> getConditions() {
		return conditions;
	}

	public List<DTOContractTemplateContractorLine> getContractors() {
		return contractors;
	}

	public List<DTOContractTemplateExpenseLine> getOtherExpenses() {
		return otherExpenses;
	}

	public List<DTOContractTemplateItemLine> getItems() {
		return items;
	}

	public List<DTOContractTemplateTermLine> getTerms() {
		return terms;
	}

	public List<DTOContractTemplateWorkerLine> getWorkers() {
		return workers;
	}

	public void setAutoCodingTerms(Boolean autoCodingTerms) {
		this.autoCodingTerms = autoCodingTerms;
	}

	/**
	 * Setters store the given list itself, not a copy, and they accept null. After
	 * setConditions(null), getConditions returns null rather than an empty list, so callers that
	 * iterate must check for null.
	 */
	public void setConditions(List<DTOContractTemplateConditionLine> conditions) {
		this.conditions = conditions;
	}

	public void setContractors(List<DTOContractTemplateContractorLine> contractors) {
		this.contractors = contractors;
	}

	public void setDoNotCopyTerms(Boolean doNotCopyTerms) {
		this.doNotCopyTerms = doNotCopyTerms;
	}

	public void setItems(List<DTOContractTemplateItemLine> items) {
		this.items = items;
	}

	public void setOtherExpenses(List<DTOContractTemplateExpenseLine> otherExpenses) {
		this.otherExpenses = otherExpenses;
	}

	public void setReplaceTermsAndCondistions(Boolean replaceTermsAndCondistions) {
		this.replaceTermsAndCondistions = replaceTermsAndCondistions;
	}

	public void setTerms(List<DTOContractTemplateTermLine> terms) {
		this.terms = terms;
	}

	public void setWorkers(List<DTOContractTemplateWorkerLine> workers) {
		this.workers = workers;
	}
}
