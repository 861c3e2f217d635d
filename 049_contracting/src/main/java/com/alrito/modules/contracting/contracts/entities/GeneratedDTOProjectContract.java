/*
 * Extends DTOAbstractContract with project-specific data: six references to other records and six
 * detail-line lists for scheduled payments, conditions, employees, tasks, terms and additional
 * information. Every list starts empty, and each getter returns the live list, so callers can add
 * lines through the getter while the setters swap the whole list. JAXB with PROPERTY access reads
 * and writes all of it through the getter and setter pairs. The advisory accessors override a
 * supertype's declaration but keep their value in this class's own field.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOProjContrScheduledPayLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractEmpLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractTaskLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractTermLine;
import com.alrito.modules.contracting.contracts.details.DTOProjectContractInfoLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProjectContract extends DTOAbstractContract implements Serializable {

	private EntityReferenceData advisory;
	private EntityReferenceData executiveBudget;
	private EntityReferenceData estimatedBudget;
	private EntityReferenceData contractAddendum;
	private EntityReferenceData salesMan;
	private EntityReferenceData paymentTemplate;
	/**
	 * All six lists are created eagerly, so a freshly built contract reports zero lines of each
	 * kind instead of null; calling a setter with null undoes that.
	 */
	private List<DTOProjContrScheduledPayLine> scheduleLines = new ArrayList();
	private List<DTOProjContractConditionLine> conditions = new ArrayList();
	private List<DTOProjContractEmpLine> employees = new ArrayList();
	private List<DTOProjContractTaskLine> tasks = new ArrayList();
	private List<DTOProjContractTermLine> terms = new ArrayList();
	private List<DTOProjectContractInfoLine> additionalInfo = new ArrayList();

	public GeneratedDTOProjectContract() {
		super();
	}
	
	/**
	 * Overrides the supertype's getAdvisory so that it returns this class's advisory field.
	 * setAdvisory must stay paired with it, or a value set through one would not be read back
	 * through the other.
	 */
	@Override
	public EntityReferenceData getAdvisory() {
		return this.advisory;
	}

	public EntityReferenceData getContractAddendum() {
		return this.contractAddendum;
	}

	public EntityReferenceData getEstimatedBudget() {
		return this.estimatedBudget;
	}

	public EntityReferenceData getExecutiveBudget() {
		return this.executiveBudget;
	}

	public EntityReferenceData getPaymentTemplate() {
		return this.paymentTemplate;
	}

	public EntityReferenceData getSalesMan() {
		return this.salesMan;
	}

	/**
	 * Returns the list itself, not a copy, so adding or removing a line here changes this contract
	 * directly.
	 */
	public List<DTOProjContrScheduledPayLine> getScheduleLines() {
		return scheduleLines;
	}

	public List<DTOProjContractConditionLine> getConditions() {
		return conditions;
	}

	public List<DTOProjContractEmpLine> getEmployees() {
		return employees;
	}

	public List<DTOProjContractTaskLine> getTasks() {
		return tasks;
	}

	public List<DTOProjContractTermLine> getTerms() {
		return terms;
	}

	public List<DTOProjectContractInfoLine> getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(List<DTOProjectContractInfoLine> additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	@Override
	public void setAdvisory(EntityReferenceData advisory) {
		this.advisory = advisory;
	}

	public void setConditions(List<DTOProjContractConditionLine> conditions) {
		this.conditions = conditions;
	}

	public void setContractAddendum(EntityReferenceData contractAddendum) {
		this.contractAddendum = contractAddendum;
	}

	public void setEmployees(List<DTOProjContractEmpLine> employees) {
		this.employees = employees;
	}

	public void setEstimatedBudget(EntityReferenceData estimatedBudget) {
		this.estimatedBudget = estimatedBudget;
	}

	public void setExecutiveBudget(EntityReferenceData executiveBudget) {
		this.executiveBudget = executiveBudget;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setSalesMan(EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}

	/**
	 * Stores the caller's list by reference, so later changes the caller makes to that list show
	 * up in this contract.
	 */
	public void setScheduleLines(List<DTOProjContrScheduledPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	public void setTasks(List<DTOProjContractTaskLine> tasks) {
		this.tasks = tasks;
	}

	public void setTerms(List<DTOProjContractTermLine> terms) {
		this.terms = terms;
	}

}
