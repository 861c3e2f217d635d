/*
 * Holds one warranty line linking a dysfunction and a document reference to a warranty window, as
 * JAXB-bound properties over DTODetailLineWithAdditional. The setters only store values:
 * warrantyEndDate is not derived from warrantyStartDate and warrantyPeriodInDays, and
 * warrantyPeriodType is not applied to anything here.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnMachineDysfunctionWarrantyLine extends DTODetailLineWithAdditional 
implements Serializable{

	
	private Date valueDate;

	/**
	 * Kept apart from the start date and period; setting warrantyPeriodInDays to 30 does not move
	 * warrantyEndDate, so callers set both.
	 */
	private Date warrantyEndDate;

	private Date warrantyStartDate;

	private EntityReferenceData doc;

	private EntityReferenceData dysfunction;

	private EntityReferenceData warrantyPeriodType;

	/**
	 * Integer, so null means no period was given; unboxing it unchecked throws
	 * NullPointerException.
	 */
	private Integer warrantyPeriodInDays;

	
	
	public GeneratedDTOMnMachineDysfunctionWarrantyLine() {
		super();
	}
	
	
	
	
	public Date getValueDate() {
		return valueDate;
	}
	
	public Date getWarrantyEndDate() {
		return warrantyEndDate;
	}
	
	public Date getWarrantyStartDate() {
		return warrantyStartDate;
	}
	
	public EntityReferenceData getDoc() {
		return doc;
	}
	
	public EntityReferenceData getDysfunction() {
		return dysfunction;
	}
	
	public EntityReferenceData getWarrantyPeriodType() {
		return warrantyPeriodType;
	}
	
	public Integer getWarrantyPeriodInDays() {
		return warrantyPeriodInDays;
	}
	
	
	
	
	
	
	/**
	 * Date setters keep the caller's own object, so later changes to it also change this line.
	 */
	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
	
	public void setWarrantyEndDate(Date warrantyEndDate) {
		this.warrantyEndDate = warrantyEndDate;
	}
	
	public void setWarrantyStartDate(Date warrantyStartDate) {
		this.warrantyStartDate = warrantyStartDate;
	}
	
	public void setDoc(EntityReferenceData doc) {
		this.doc = doc;
	}
	
	public void setDysfunction(EntityReferenceData dysfunction) {
		this.dysfunction = dysfunction;
	}
	
	public void setWarrantyPeriodType(EntityReferenceData warrantyPeriodType) {
		this.warrantyPeriodType = warrantyPeriodType;
	}
	
	public void setWarrantyPeriodInDays(Integer warrantyPeriodInDays) {
		this.warrantyPeriodInDays = warrantyPeriodInDays;
	}
	
	
	

}
