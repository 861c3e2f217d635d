/*
 * Holds the data for a technician appointment document as an abstract JAXB-bound transfer object
 * built on DocumentFileDTO. Because access is set to PROPERTY, each value is reached through its
 * public getter and setter pair rather than through the private fields. The class adds a customer
 * address, five attachment slots, several entity references, two line lists and a status. Its
 * methods only store and return references and never validate or copy anything. Being abstract, it
 * can only be used through a concrete subclass.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.crm.contracts.details.DTOTechnicianAppointmentCrewScheduleLine;
import com.alrito.modules.crm.contracts.details.DTOTechnicianAppointmentItemServiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianAppointment extends DocumentFileDTO implements Serializable {
	private DTOAddress customerAddress;

	/**
	 * Attachments sit in five fixed, independent slots rather than a list. Adding a sixth needs a
	 * new field plus a getter and setter, or PROPERTY access will not bind it.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private EntityReferenceData basedOnDoc;
	private EntityReferenceData customer;

	private EntityReferenceData departmentSection;
	/**
	 * Starts as an empty list, so a new instance returns a non-null list from getDetails. A setter
	 * call can later replace it with null.
	 */
	private List<DTOTechnicianAppointmentCrewScheduleLine> details = new ArrayList<DTOTechnicianAppointmentCrewScheduleLine>();

	/**
	 * Follows the same empty-list start as details, and the same rule that a setter may replace
	 * it.
	 */
	private List<DTOTechnicianAppointmentItemServiceLine> itemsAndServices = new ArrayList<DTOTechnicianAppointmentItemServiceLine>();

	private EntityReferenceData technicianCrew;
	private EntityReferenceData technicianProcedure;

	/**
	 * Status is free text, and nothing here restricts which values it may hold.
	 */
	private String status;

	public DTOAddress getCustomerAddress() {
		return customerAddress;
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

	public EntityReferenceData getBasedOnDoc() {
		return basedOnDoc;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getDepartmentSection() {
		return departmentSection;
	}

	public EntityReferenceData getTechnicianCrew() {
		return technicianCrew;
	}

	public EntityReferenceData getTechnicianProcedure() {
		return technicianProcedure;
	}

	/**
	 * Returns the stored list itself, not a copy. Adding or removing lines through the result
	 * changes this object directly.
	 */
	public List<DTOTechnicianAppointmentCrewScheduleLine> getDetails() {
		return details;
	}

	/**
	 * Returns the live list as well, so edits made by callers go straight into this object.
	 */
	public List<DTOTechnicianAppointmentItemServiceLine> getItemsAndServices() {
		return itemsAndServices;
	}

	public String getStatus() {
		return status;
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

	public void setBasedOnDoc(EntityReferenceData basedOnDoc) {
		this.basedOnDoc = basedOnDoc;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setCustomerAddress(DTOAddress customerAddress) {
		this.customerAddress = customerAddress;
	}

	public void setDepartmentSection(EntityReferenceData departmentSection) {
		this.departmentSection = departmentSection;
	}

	/**
	 * Keeps the caller's list by reference. Later changes the caller makes to that list show up
	 * here too.
	 */
	public void setDetails(List<DTOTechnicianAppointmentCrewScheduleLine> details) {
		this.details = details;
	}

	public void setItemsAndServices(List<DTOTechnicianAppointmentItemServiceLine> itemsAndServices) {
		this.itemsAndServices = itemsAndServices;
	}

	/**
	 * Accepts any string, including null, with no check against a known set of statuses.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setTechnicianCrew(EntityReferenceData technicianCrew) {
		this.technicianCrew = technicianCrew;
	}

	public void setTechnicianProcedure(EntityReferenceData technicianProcedure) {
		this.technicianProcedure = technicianProcedure;
	}
}
