/*
 * Abstract detail-line DTO for a CRM preparation entry: planned and actual times, start and end
 * dates, assignee, client representative, escalation target, product, one attachment, and
 * free-text status and type. The fields carry no logic, and each accessor reads or writes one
 * field. JAXB uses property access, so the XML names come from the getters, not from the fields.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsCRMPreparationLine extends DTODetailLineWithAdditional
		implements Serializable {
	private DTOLargeData attachment1;
	/**
	 * The field is spelled EndDate, but under property access the bound property is endDate, taken
	 * from getEndDate/setEndDate, so renaming the field alone does not change the XML.
	 */
	private Date EndDate;
	private Date actualTime;
	private Date plannedTime;
	private Date startDate;
	private EntityReferenceData assignTo;
	private EntityReferenceData clientRepersentor;
	private EntityReferenceData escaletedTo;
	private EntityReferenceData product;
	/**
	 * status and type are unconstrained Strings; no allowed values are checked here.
	 */
	private String status;
	private String type;

	public DTOLargeData getAttachment1() {
		return this.attachment1;
	}

	/**
	 * Date getters return the stored instance, so changes made to it alter this line.
	 */
	public Date getActualTime() {
		return this.actualTime;
	}

	public Date getEndDate() {
		return this.EndDate;
	}

	public Date getPlannedTime() {
		return this.plannedTime;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public EntityReferenceData getAssignTo() {
		return this.assignTo;
	}

	public EntityReferenceData getClientRepersentor() {
		return this.clientRepersentor;
	}

	public EntityReferenceData getEscaletedTo() {
		return this.escaletedTo;
	}

	public EntityReferenceData getProduct() {
		return this.product;
	}

	public String getStatus() {
		return this.status;
	}

	public String getType() {
		return this.type;
	}

	public void setActualTime(Date actualTime) {
		this.actualTime = actualTime;
	}

	public void setAssignTo(EntityReferenceData assignTo) {
		this.assignTo = assignTo;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setClientRepersentor(EntityReferenceData clientRepersentor) {
		this.clientRepersentor = clientRepersentor;
	}

	/**
	 * Stores the given Date reference without copying it or checking it against startDate.
	 */
	public void setEndDate(Date EndDate) {
		this.EndDate = EndDate;
	}

	public void setEscaletedTo(EntityReferenceData escaletedTo) {
		this.escaletedTo = escaletedTo;
	}

	public void setPlannedTime(Date plannedTime) {
		this.plannedTime = plannedTime;
	}

	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

}
