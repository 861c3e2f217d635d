/*
 * Holds a contracting offer as a plain transfer object. On top of what DTOAbsContractingAssay
 * carries, it adds one payment template reference and eight detail-line lists: conditions,
 * scheduled payments, tasks, contractors, other expenses, items, terms and workers. Under property
 * access, JAXB reads and writes every value through the public getter and setter pairs, so
 * renaming only one half of a pair changes the XML mapping. Nothing is computed or checked here;
 * each accessor only reads or replaces a field.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOContrOfferConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOContrOfferScheduledPayLine;
import com.alrito.modules.contracting.contracts.details.DTOContrOfferTaskLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferContractorLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferExpenseLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferItemLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferWorkerLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement 
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingOffer extends DTOAbsContractingAssay implements Serializable {

	// Entity References
	private EntityReferenceData paymentTemplate;

	/**
	 * Each list starts empty rather than null, so a freshly built offer can be read or appended to
	 * without a null check. It stays non-null unless a setter is given null.
	 */
	private List<DTOContrOfferConditionLine> conditions = new ArrayList<>();
	private List<DTOContrOfferScheduledPayLine> scheduleLines = new ArrayList<>();
	private List<DTOContrOfferTaskLine> tasks = new ArrayList<>();
	private List<DTOContractingOfferContractorLine> contractors = new ArrayList<>();
	private List<DTOContractingOfferExpenseLine> otherExpenses = new ArrayList<>();
	private List<DTOContractingOfferItemLine> items = new ArrayList<>();
	private List<DTOContractingOfferLine> terms = new ArrayList<>();
	private List<DTOContractingOfferWorkerLine> workers = new ArrayList<>();

	/**
	 * The payment template is held only as an EntityReferenceData pointing at another record, and
	 * it is null until setPaymentTemplate is called.
	 */
	public EntityReferenceData getPaymentTemplate() {
		return this.paymentTemplate;
	}

	// Details Getters

	public List<DTOContrOfferConditionLine> getConditions() {
		// Returns the live list rather than a copy, so adding or removing lines through the result
		// changes this offer directly; the same holds for every detail getter below.
		return this.conditions;
	}

	public List<DTOContrOfferScheduledPayLine> getScheduleLines() {
		return this.scheduleLines;
	}

	public List<DTOContrOfferTaskLine> getTasks() {
		return this.tasks;
	}

	public List<DTOContractingOfferContractorLine> getContractors() {
		return this.contractors;
	}

	public List<DTOContractingOfferExpenseLine> getOtherExpenses() {
		return this.otherExpenses;
	}

	public List<DTOContractingOfferItemLine> getItems() {
		return this.items;
	}

	public List<DTOContractingOfferLine> getTerms() {
		return this.terms;
	}

	public List<DTOContractingOfferWorkerLine> getWorkers() {
		return this.workers;
	}

	// Details Setters

	public void setConditions(List<DTOContrOfferConditionLine> conditions) {
		// Stores the caller's list reference as is, so the offer and the caller then share one
		// list. Passing null replaces the default empty list with null.
		this.conditions = conditions;
	}

	public void setContractors(List<DTOContractingOfferContractorLine> contractors) {
		this.contractors = contractors;
	}

	public void setItems(List<DTOContractingOfferItemLine> items) {
		this.items = items;
	}

	public void setOtherExpenses(List<DTOContractingOfferExpenseLine> otherExpenses) {
		this.otherExpenses = otherExpenses;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setScheduleLines(List<DTOContrOfferScheduledPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	public void setTasks(List<DTOContrOfferTaskLine> tasks) {
		this.tasks = tasks;
	}

	public void setTerms(List<DTOContractingOfferLine> terms) {
		this.terms = terms;
	}

	public void setWorkers(List<DTOContractingOfferWorkerLine> workers) {
		this.workers = workers;
	}

}
