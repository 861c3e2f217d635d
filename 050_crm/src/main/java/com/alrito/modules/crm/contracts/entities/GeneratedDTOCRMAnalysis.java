/*
 * Extends DTOAbsCRMOfferAnalysis with five attachment slots, a relatedTo reference and three
 * detail lists: assigned employees, preparation lines and preparation remarks. Each field is read
 * and written only through its getter/setter pair, and XML binding goes through those pairs.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.crm.contracts.details.DTOCRMAnlAssignedEmployees;
import com.alrito.modules.crm.contracts.details.DTOCRMAnlPreparationLine;
import com.alrito.modules.crm.contracts.details.DTOCRMAnlPreparationRemark;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMAnalysis extends DTOAbsCRMOfferAnalysis implements Serializable {

	/**
	 * Attachment slots here are numbered 1 to 5, whereas the visit DTO names its first slot
	 * attachment without a digit. Mapping between the two must pair attachment with attachment1.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;

	private com.alrito.common.flatobjects.EntityReferenceData relatedTo;
	/**
	 * The lists start as empty ArrayLists, so a new object returns an empty list rather than null.
	 * The getter returns the live list, so callers can add rows straight through it and those
	 * additions change this object.
	 */
	private java.util.List<DTOCRMAnlAssignedEmployees> details = new java.util.ArrayList<DTOCRMAnlAssignedEmployees>(); 
	private java.util.List<DTOCRMAnlPreparationLine> lines = new java.util.ArrayList<DTOCRMAnlPreparationLine>(); 
	private java.util.List<DTOCRMAnlPreparationRemark> remarkLines = new java.util.ArrayList<DTOCRMAnlPreparationRemark>(); 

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

	public com.alrito.common.flatobjects.EntityReferenceData getRelatedTo() {
		return this.relatedTo;
	}

	public java.util.List<DTOCRMAnlAssignedEmployees> getDetails() {
		return this.details;
	}

	public java.util.List<DTOCRMAnlPreparationLine> getLines() {
		return this.lines;
	}

	public java.util.List<DTOCRMAnlPreparationRemark> getRemarkLines() {
		return this.remarkLines;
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

	/**
	 * Each list setter replaces the whole list with the one given and keeps no copy, so later
	 * changes to the caller's list show here. Passing null makes the matching getter return null,
	 * losing the empty-list default.
	 */
	public void setDetails(java.util.List<DTOCRMAnlAssignedEmployees> details) {
		this.details = details;
	}

	public void setLines(java.util.List<DTOCRMAnlPreparationLine> lines) {
		this.lines = lines;
	}

	public void setRelatedTo(com.alrito.common.flatobjects.EntityReferenceData relatedTo) {
		this.relatedTo = relatedTo;
	}

	public void setRemarkLines(java.util.List<DTOCRMAnlPreparationRemark> remarkLines) {
		this.remarkLines = remarkLines;
	}

}
