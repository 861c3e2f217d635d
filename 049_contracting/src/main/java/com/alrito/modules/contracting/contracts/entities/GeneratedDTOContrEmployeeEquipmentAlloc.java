/*
 * Holds an allocation record as a JAXB-bound DocumentFileDTO. It contains a list of
 * DTOContrEmployeeEquipAllocLine rows, three EntityReferenceData references and five fixed
 * attachment slots of DTOLargeData. Every value goes through an unchecked getter and setter.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOContrEmployeeEquipAllocLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrEmployeeEquipmentAlloc extends DocumentFileDTO implements java.io.Serializable{

	/**
	 * Empty on construction, so getDetails is non-null until setDetails stores null or another
	 * list, which is kept without copying.
	 */
	private List<DTOContrEmployeeEquipAllocLine> details = new ArrayList<DTOContrEmployeeEquipAllocLine>();
	private EntityReferenceData employeeOrEquipment;
	/**
	 * project and projectContract are set separately; nothing here checks that they match.
	 */
	private EntityReferenceData project;
	private EntityReferenceData projectContract;
	/**
	 * Attachments are five separate slots rather than a list, so the count is fixed at five and
	 * any slot may be null. A sixth would need its own field plus a getter and setter pair before
	 * JAXB binds it.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;


	public GeneratedDTOContrEmployeeEquipmentAlloc() {
		super();
	}
	public DTOLargeData getAttachment1() {
		return this.attachment1;
	}
	public DTOLargeData getAttachment2() {
		return this.attachment2;
	}
	public DTOLargeData getAttachment3() {
		return this.attachment3;
	}
	public DTOLargeData getAttachment4() {
		return this.attachment4;
	}
	public DTOLargeData getAttachment5() {
		return this.attachment5;
	}
	public EntityReferenceData getEmployeeOrEquipment() {
		return this.employeeOrEquipment;
	}
	public EntityReferenceData getProject() {
		return this.project;
	}
	public EntityReferenceData getProjectContract() {
		return this.projectContract;
	}
	/**
	 * Returns the live list, so edits made through it change this record.
	 */
	public List<DTOContrEmployeeEquipAllocLine> getDetails() {
		return this.details;
	}
	public void setAttachment1(DTOLargeData newValue) {
		this.attachment1 = newValue;
	}
	public void setAttachment2(DTOLargeData newValue) {
		this.attachment2 = newValue;
	}
	public void setAttachment3(DTOLargeData newValue) {
		this.attachment3 = newValue;
	}
	public void setAttachment4(DTOLargeData newValue) {
		this.attachment4 = newValue;
	}
	public void setAttachment5(DTOLargeData newValue) {
		this.attachment5 = newValue;
	}
	public void setDetails(List<DTOContrEmployeeEquipAllocLine> newValue) {
		this.details = newValue;
	}
	public void setEmployeeOrEquipment(EntityReferenceData newValue) {
		this.employeeOrEquipment = newValue;
	}
	public void setProject(EntityReferenceData newValue) {
		this.project = newValue;
	}
	public void setProjectContract(EntityReferenceData newValue) {
		this.projectContract = newValue;
	}

}
