/*
 * Records a cost execution document as a JAXB-bound, serializable object on DocumentFileDTO. It
 * holds a total cost, an extracted flag, references to the contract, customer, project,
 * responsible engineer and responsible sales, and two line lists: one of cost documents and one of
 * executions. totalCost is a stored value, not a sum computed from either list, so code that
 * changes the lines must also set it if the total is to match them.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOContCostDocExecutionLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingCostExecutionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingCostExecution extends DocumentFileDTO implements Serializable {

	/**
	 * A BigDecimal kept at the caller's scale and null until set.
	 */
	private BigDecimal totalCost;
	/**
	 * A Boolean wrapper that is null on a new instance, which is a different state from false.
	 */
	private Boolean extracted;
	private EntityReferenceData contract;
	private EntityReferenceData customer;
	private EntityReferenceData project;
	private EntityReferenceData responsibleEngineer;
	private EntityReferenceData responsibleSales;
	/**
	 * Both lists start empty and are independent: adding a cost document line adds no execution
	 * line. Getters return the live lists, and setters store the argument itself, null included.
	 */
	private List<DTOContCostDocExecutionLine> costDocs = new ArrayList<DTOContCostDocExecutionLine>();
	private List<DTOContractingCostExecutionLine> executions = new ArrayList<DTOContractingCostExecutionLine>();

	public GeneratedDTOContractingCostExecution() {
	}

	public BigDecimal getTotalCost() {
		return totalCost;
	}

	public Boolean getExtracted() {
		return extracted;
	}

	public EntityReferenceData getContract() {
		return contract;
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

	public List<DTOContCostDocExecutionLine> getCostDocs() {
		return costDocs;
	}

	public List<DTOContractingCostExecutionLine> getExecutions() {
		return executions;
	}

	/**
	 * Stored as given; nothing checks that the contract matches the project or the customer.
	 */
	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setCostDocs(List<DTOContCostDocExecutionLine> costDocs) {
		this.costDocs = costDocs;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setExecutions(List<DTOContractingCostExecutionLine> executions) {
		this.executions = executions;
	}

	public void setExtracted(Boolean extracted) {
		this.extracted = extracted;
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

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}
}
