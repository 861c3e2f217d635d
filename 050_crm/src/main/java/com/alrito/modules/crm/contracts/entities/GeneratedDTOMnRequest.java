/*
 * Holds the line collections of a maintenance request as thirteen separate lists, each of a
 * distinct line type, on top of the fields DTOAbsMnOrderRequest carries. The class is abstract and
 * has no logic. Each list starts as an empty ArrayList. Each getter hands back the stored list
 * itself, and each setter replaces the stored reference with the caller's list without copying it.
 * XML binding goes through these getter and setter pairs because the access type is PROPERTY, so
 * the property names, not the field names, decide the XML element names.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOMnRequestAdditionalSparePartLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestDysfunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestExternalPaymentLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestGroupLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestMachineLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestPaymentLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestRetSparePartLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestServiceLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestSparePartLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestStandardTermsLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestStatusChangeLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestTechnicianLine;
import com.alrito.modules.crm.contracts.details.DTOMnRequestToolLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnRequest extends DTOAbsMnOrderRequest implements Serializable {

	/**
	 * Every list is created empty when the object is built, so a fresh instance returns an empty
	 * list from each getter rather than null. Only a setter called with null can make a getter
	 * return null.
	 */
	private List<DTOMnRequestAdditionalSparePartLine> additionalSpareParts = new java.util.ArrayList<DTOMnRequestAdditionalSparePartLine>();
	private List<DTOMnRequestDysfunctionLine> dysfunctions = new java.util.ArrayList<DTOMnRequestDysfunctionLine>();
	private List<DTOMnRequestExternalPaymentLine> externalPaymentLines = new java.util.ArrayList<DTOMnRequestExternalPaymentLine>();
	private List<DTOMnRequestGroupLine> maintenanceGroups = new java.util.ArrayList<DTOMnRequestGroupLine>();
	private List<DTOMnRequestMachineLine> machines = new java.util.ArrayList<DTOMnRequestMachineLine>();
	private List<DTOMnRequestPaymentLine> paymentLines = new java.util.ArrayList<DTOMnRequestPaymentLine>();
	private List<DTOMnRequestRetSparePartLine> returnedSpareParts = new java.util.ArrayList<DTOMnRequestRetSparePartLine>();
	private List<DTOMnRequestServiceLine> services = new java.util.ArrayList<DTOMnRequestServiceLine>();
	private List<DTOMnRequestSparePartLine> spareParts = new java.util.ArrayList<DTOMnRequestSparePartLine>();
	private List<DTOMnRequestStandardTermsLine> termsLines = new java.util.ArrayList<DTOMnRequestStandardTermsLine>();
	private List<DTOMnRequestStatusChangeLine> statusChange = new java.util.ArrayList<DTOMnRequestStatusChangeLine>();
	private List<DTOMnRequestTechnicianLine> technicians = new java.util.ArrayList<DTOMnRequestTechnicianLine>();
	private List<DTOMnRequestToolLine> tools = new java.util.ArrayList<DTOMnRequestToolLine>();

	/**
	 * Returns the stored list, not a copy. Calling getAdditionalSpareParts().add(line) changes
	 * this DTO directly, and a caller that keeps the reference sees every later change made
	 * through the DTO.
	 */
	public List<DTOMnRequestAdditionalSparePartLine> getAdditionalSpareParts() {
		return additionalSpareParts;
	}

	public List<DTOMnRequestDysfunctionLine> getDysfunctions() {
		return dysfunctions;
	}

	public List<DTOMnRequestExternalPaymentLine> getExternalPaymentLines() {
		return externalPaymentLines;
	}

	public List<DTOMnRequestGroupLine> getMaintenanceGroups() {
		return maintenanceGroups;
	}

	public List<DTOMnRequestMachineLine> getMachines() {
		return machines;
	}

	public List<DTOMnRequestPaymentLine> getPaymentLines() {
		return paymentLines;
	}

	public List<DTOMnRequestRetSparePartLine> getReturnedSpareParts() {
		return returnedSpareParts;
	}

	public List<DTOMnRequestServiceLine> getServices() {
		return services;
	}

	public List<DTOMnRequestSparePartLine> getSpareParts() {
		return spareParts;
	}

	/**
	 * The property is named termsLines while its element type is DTOMnRequestStandardTermsLine,
	 * and the XML element follows the property name, so renaming this getter changes the bound
	 * name.
	 */
	public List<DTOMnRequestStandardTermsLine> getTermsLines() {
		return termsLines;
	}

	public List<DTOMnRequestStatusChangeLine> getStatusChange() {
		return statusChange;
	}

	public List<DTOMnRequestTechnicianLine> getTechnicians() {
		return technicians;
	}

	public List<DTOMnRequestToolLine> getTools() {
		return tools;
	}


	/**
	 * Stores the caller's list as it is, so the DTO and the caller share one list afterward and an
	 * edit through either shows in both. Passing null replaces the empty default.
	 */
	public void setAdditionalSpareParts(List<DTOMnRequestAdditionalSparePartLine> additionalSpareParts) {
		this.additionalSpareParts = additionalSpareParts;
	}

	public void setDysfunctions(List<DTOMnRequestDysfunctionLine> dysfunctions) {
		this.dysfunctions = dysfunctions;
	}

	public void setExternalPaymentLines(List<DTOMnRequestExternalPaymentLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setMachines(List<DTOMnRequestMachineLine> machines) {
		this.machines = machines;
	}

	public void setMaintenanceGroups(List<DTOMnRequestGroupLine> maintenanceGroups) {
		this.maintenanceGroups = maintenanceGroups;
	}

	public void setPaymentLines(List<DTOMnRequestPaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	public void setReturnedSpareParts(List<DTOMnRequestRetSparePartLine> returnedSpareParts) {
		this.returnedSpareParts = returnedSpareParts;
	}

	public void setServices(List<DTOMnRequestServiceLine> services) {
		this.services = services;
	}

	public void setSpareParts(List<DTOMnRequestSparePartLine> spareParts) {
		this.spareParts = spareParts;
	}

	public void setStatusChange(List<DTOMnRequestStatusChangeLine> statusChange) {
		this.statusChange = statusChange;
	}

	public void setTechnicians(List<DTOMnRequestTechnicianLine> technicians) {
		this.technicians = technicians;
	}

	public void setTermsLines(List<DTOMnRequestStandardTermsLine> termsLines) {
		this.termsLines = termsLines;
	}

	/**
	 * Like every setter here, this does no checking, so an empty list, duplicate lines or null
	 * entries go in unchanged.
	 */
	public void setTools(List<DTOMnRequestToolLine> tools) {
		this.tools = tools;
	}

}
