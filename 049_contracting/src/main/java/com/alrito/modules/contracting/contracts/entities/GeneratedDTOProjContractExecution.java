/*
 * Carries a project contract execution document's data on top of DocumentFileDTO: an extracted
 * flag, five references to other records and a list of execution lines. Every method is a plain
 * getter or setter with no checks or conversion. JAXB with PROPERTY access reads and writes the
 * object through these getter and setter pairs, so their names fix the XML element names. Being
 * abstract, it is created only through a concrete subclass.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOProjContrExecutionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProjContractExecution extends DocumentFileDTO implements Serializable {

	/**
	 * Boxed Boolean, so it stays null until setExtracted is called, and a reader must treat null
	 * apart from false.
	 */
	private Boolean extracted;
	private EntityReferenceData contract;
	private EntityReferenceData customer;
	private EntityReferenceData project;
	private EntityReferenceData responsibleEngineer;
	private EntityReferenceData responsibleSales;
	/**
	 * Starts as an empty list, so getExecutions on a new object returns an empty list rather than
	 * null. getExecutions returns this same list, not a copy, so callers can add lines in place.
	 * setExecutions can still replace it with null or with a caller-owned list.
	 */
	private List<DTOProjContrExecutionLine> executions = new ArrayList<>();

	public GeneratedDTOProjContractExecution() {
		super();
	}

	public Boolean getExtracted() {
		return extracted;
	}

	public EntityReferenceData getContract() {
		return this.contract;
	}

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	public EntityReferenceData getProject() {
		return this.project;
	}

	public EntityReferenceData getResponsibleEngineer() {
		return this.responsibleEngineer;
	}

	public EntityReferenceData getResponsibleSales() {
		return this.responsibleSales;
	}

	public List<DTOProjContrExecutionLine> getExecutions() {
		return executions;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setExecutions(List<DTOProjContrExecutionLine> executions) {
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

}
