/*
 * Records one execution entry of a contractor contract on top of the document-file base: up to
 * five large-data attachments, references to the contract, contractor, customer, project contract,
 * project and two responsible people, an extracted flag, and a list of execution lines. JAXB binds
 * it through its getter and setter pairs. Every accessor reads or writes one field directly with
 * no checks or copying, and the class is abstract, so only subclasses are instantiated.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOContractorContrExeLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorContractExecution extends DocumentFileDTO
		implements java.io.Serializable {

	/**
	 * Boxed Boolean with three states: null until set, TRUE or FALSE; a test such as if
	 * (getExtracted()) throws NullPointerException while it is null.
	 */
	private Boolean extracted;
	/**
	 * The five attachment slots are independent and may each be null; nothing fills them in order,
	 * so attachment3 can hold data while attachment1 is empty.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	/**
	 * contract and projContract are separate references; no method here checks that they point at
	 * related records.
	 */
	private EntityReferenceData contract;
	private EntityReferenceData contractor;
	private EntityReferenceData customer;
	private EntityReferenceData projContract;
	private EntityReferenceData project;
	private EntityReferenceData responsibleEngineer;
	private EntityReferenceData responsibleSales;
	/**
	 * Initialised empty so execution lines can be added through getExecutions right after
	 * construction.
	 */
	private List<DTOContractorContrExeLine> executions = new ArrayList<DTOContractorContrExeLine>();

	public Boolean getExtracted() {
		return extracted;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public EntityReferenceData getContract() {
		return contract;
	}

	public EntityReferenceData getContractor() {
		return contractor;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getProjContract() {
		return projContract;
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

	/**
	 * Returns the live list; changes made through it alter this record.
	 */
	public List<DTOContractorContrExeLine> getExecutions() {
		return executions;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setContractor(EntityReferenceData contractor) {
		this.contractor = contractor;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	/**
	 * Replaces the list with the caller's reference; after setExecutions(null) the getter returns
	 * null.
	 */
	public void setExecutions(List<DTOContractorContrExeLine> executions) {
		this.executions = executions;
	}

	public void setExtracted(Boolean extracted) {
		this.extracted = extracted;
	}

	public void setProjContract(EntityReferenceData projContract) {
		this.projContract = projContract;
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
