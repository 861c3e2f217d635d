package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

/**
 * Extends MasterFileDTO rather than DocumentFileDTO. With PROPERTY access the XML element names
 * follow the accessor names.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMWarranty extends MasterFileDTO implements Serializable {
	/**
	 * startIn, endIn and period are stored separately. This class never derives endIn from startIn
	 * plus period and never checks that startIn comes first, so the three can disagree unless
	 * callers keep them in step.
	 */
	private Date endIn; // Date
	private EntityReferenceData mediator;
	private DTOTimePeriod period; // Class com.alrito.contracts.common.dtos.DTOTimePeriod;
	private EntityReferenceData product;
	private EntityReferenceData responsibleEmployee;
	/**
	 * Free text, with no format or uniqueness check here.
	 */
	private String serialNumber; // String
	private Date startIn; // Date

	/** 
	 * Getter For The Field : EndIn
	 */
	public Date getEndIn() {
		return endIn;
	}

	/** 
	 * Getter For The Field : Mediator
	 */
	public EntityReferenceData getMediator() {
		return mediator;
	}

	/** 
	 * Getter For The Field : Period
	 */
	public DTOTimePeriod getPeriod() {
		return period;
	}

	/** 
	 * Getter For The Field : Product
	 */
	public EntityReferenceData getProduct() {
		return product;
	}

	/** 
	 * Getter For The Field : ResponsibleEmployee
	 */
	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	/** 
	 * Getter For The Field : SerialNumber
	 */
	public String getSerialNumber() {
		return serialNumber;
	}

	/** 
	 * Getter For The Field : StartIn
	 */
	public Date getStartIn() {
		return startIn;
	}

	/** 
	 * Setter For The Field : EndIn
	 */
	public void setEndIn(Date endIn) {
		// Keeps the caller's Date object by reference, so later changes to that Date change this
		// DTO.
		this.endIn = endIn;
	}

	/** 
	 * Setter For The Field : Mediator
	 */
	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}

	/** 
	 * Setter For The Field : Period
	 */
	public void setPeriod(DTOTimePeriod period) {
		this.period = period;
	}

	/** 
	 * Setter For The Field : Product
	 */
	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	/** 
	 * Setter For The Field : ResponsibleEmployee
	 */
	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	/** 
	 * Setter For The Field : SerialNumber
	 */
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/** 
	 * Setter For The Field : StartIn
	 */
	public void setStartIn(Date startIn) {
		this.startIn = startIn;
	}

}
