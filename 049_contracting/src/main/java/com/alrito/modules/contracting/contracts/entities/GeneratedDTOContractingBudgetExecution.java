/*
 * Records a budget execution document as a JAXB-bound, serializable object on DocumentFileDTO. It
 * holds an extracted flag, an invoice money value, references to the budget, customer, project,
 * responsible engineer and responsible sales, and a list of execution lines. It computes nothing;
 * in particular, money is stored as given and is not derived from the execution lines. JAXB reads
 * and writes the object through its getter and setter pairs.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.contracting.contracts.details.DTOContrBudgetExecutionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingBudgetExecution extends DocumentFileDTO implements Serializable {

	/**
	 * A Boolean wrapper that is null on a new instance, so null, true and false are three distinct
	 * states.
	 */
	private Boolean extracted;
	private DTOInvoiceMoney money;
	/**
	 * Each reference is an EntityReferenceData held exactly as given; nothing checks that budget,
	 * customer and project belong together.
	 */
	private EntityReferenceData budget;
	private EntityReferenceData customer;
	private EntityReferenceData project;
	private EntityReferenceData responsibleEngineer;
	private EntityReferenceData responsibleSales;
	/**
	 * Starts as an empty list. The setter replaces it by reference without copying, so later
	 * changes to the caller's list show up here.
	 */
	private List<DTOContrBudgetExecutionLine> executions = new ArrayList<DTOContrBudgetExecutionLine>();

	public GeneratedDTOContractingBudgetExecution() {
	}

	public Boolean getExtracted() {
		return extracted;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public EntityReferenceData getBudget() {
		return budget;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getProject() {
		return project;
	}

	public EntityReferenceData getResponsibleEngineer() {
		return responsibleEngineer;
	}

	public EntityReferenceData getResponsibleSales() {
		return responsibleSales;
	}

	public List<DTOContrBudgetExecutionLine> getExecutions() {
		return executions;
	}

	public void setBudget(EntityReferenceData budget) {
		this.budget = budget;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setExecutions(List<DTOContrBudgetExecutionLine> executions) {
		this.executions = executions;
	}

	public void setExtracted(Boolean extracted) {
		this.extracted = extracted;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setProject(EntityReferenceData project) {
		this.project = project;
	}

	public void setResponsibleEngineer(EntityReferenceData responsibleEngineer) {
		this.responsibleEngineer = responsibleEngineer;
	}

	public void setResponsibleSales(EntityReferenceData responsibleSales) {
		this.responsibleSales = responsibleSales;
	}
}
