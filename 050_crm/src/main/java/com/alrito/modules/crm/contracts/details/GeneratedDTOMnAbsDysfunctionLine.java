/*
 * Extends the dysfunction line base with warranty data for one machine. It holds the old
 * warranty's start, end, period type and remaining days, and the new warranty's start, end and
 * period type. Every value is stored as given, and no accessor derives one value from another.
 * Whoever fills the line must keep the remaining days, end dates and period types consistent.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnAbsDysfunctionLine extends DTOAbsDysFunctionLine implements Serializable {



	/**
	 * The four dates are independent mutable Date objects. The getters return the stored instance,
	 * so a caller that changes a returned Date changes this line.
	 */
	private Date newWarrantyEndDate;
	private Date newWarrantyStartDate;
	private Date oldWarrantyEndDate;
	private Date oldWarrantyStartDate;

	private EntityReferenceData machine;
	private EntityReferenceData newWarrantyPeriodType;
	private EntityReferenceData oldWarrantyPeriodType;

	/**
	 * An Integer, so it can be null, and it is not recomputed from oldWarrantyStartDate or
	 * oldWarrantyEndDate. Unboxing a null value to int throws NullPointerException.
	 */
	private Integer oldWarrantyRemainingDays;



    public Date getNewWarrantyEndDate() {
		return this.newWarrantyEndDate;
	}

    public Date getNewWarrantyStartDate() {
		return this.newWarrantyStartDate;
	}

    public Date getOldWarrantyEndDate() {
		return this.oldWarrantyEndDate;
	}

    public Date getOldWarrantyStartDate() {
		return this.oldWarrantyStartDate;
	}

    public EntityReferenceData getMachine() {
		return this.machine;
	}

    public EntityReferenceData getNewWarrantyPeriodType() {
		return this.newWarrantyPeriodType;
	}

    public EntityReferenceData getOldWarrantyPeriodType() {
		return this.oldWarrantyPeriodType;
	}

    public Integer getOldWarrantyRemainingDays() {
		return this.oldWarrantyRemainingDays;
	}



    
    public void setMachine(EntityReferenceData machine) {
		this.machine = machine;
	}
    public void setNewWarrantyEndDate(Date newWarrantyEndDate) {
		this.newWarrantyEndDate = newWarrantyEndDate;
	}
    public void setNewWarrantyPeriodType(EntityReferenceData newWarrantyPeriodType) {
		this.newWarrantyPeriodType = newWarrantyPeriodType;
	}
    public void setNewWarrantyStartDate(Date newWarrantyStartDate) {
		this.newWarrantyStartDate = newWarrantyStartDate;
	}
    public void setOldWarrantyEndDate(Date oldWarrantyEndDate) {
		this.oldWarrantyEndDate = oldWarrantyEndDate;
	}
    public void setOldWarrantyPeriodType(EntityReferenceData oldWarrantyPeriodType) {
		this.oldWarrantyPeriodType = oldWarrantyPeriodType;
	}
    public void setOldWarrantyRemainingDays(Integer oldWarrantyRemainingDays) {
		this.oldWarrantyRemainingDays = oldWarrantyRemainingDays;
	}
    public void setOldWarrantyStartDate(Date oldWarrantyStartDate) {
		this.oldWarrantyStartDate = oldWarrantyStartDate;
	}
}
