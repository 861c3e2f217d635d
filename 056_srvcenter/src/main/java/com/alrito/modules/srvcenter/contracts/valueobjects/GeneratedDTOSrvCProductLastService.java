/*
 * Holds the last recorded service of a product, with references to its task, operation, product
 * and owner, odometer figures and an interval as BigDecimal, and two dates. It is a JAXB-bound,
 * Serializable bean on DTOLocalEntity. Values pass through unchanged, and nothing here computes a
 * due date or a distance.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Represents SrvCProductLastService
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCProductLastService extends DTOLocalEntity implements Serializable {

	/**
	 * BigDecimal values are immutable, so storing them by reference does not let a caller change
	 * them later. BigDecimal.equals also compares scale, so 5000 and 5000.0 are not equal; use
	 * compareTo when comparing these readings.
	 */
	private BigDecimal lastTaskKM;
	private BigDecimal previousOdometer;
	private BigDecimal recurEveryKM;
	/**
	 * Unlike the BigDecimal fields, Dates are mutable and kept by reference. A caller that changes
	 * a Date after calling setLastTaskDate or setPreviousOdometerDate also changes this bean.
	 */
	private Date lastTaskDate;
	private Date previousOdometerDate;
	private EntityReferenceData operation;
	private EntityReferenceData owner;
	private EntityReferenceData product;
	private EntityReferenceData task;

	/**
	 * Only the implicit super() call to DTOLocalEntity runs here, so every field starts as null
	 * until a setter or JAXB fills it.
	 */
	public GeneratedDTOSrvCProductLastService() {
	    // Empty constructor
	}

	public BigDecimal getLastTaskKM() {
		return this.lastTaskKM;
	}

	public BigDecimal getPreviousOdometer() {
		return this.previousOdometer;
	}

	public BigDecimal getRecurEveryKM() {
		return this.recurEveryKM;
	}

	public Date getLastTaskDate() {
		return this.lastTaskDate;
	}

	public Date getPreviousOdometerDate() {
		return this.previousOdometerDate;
	}

	public EntityReferenceData getOperation() {
		return this.operation;
	}

	public EntityReferenceData getOwner() {
		return this.owner;
	}

	public EntityReferenceData getProduct() {
		return this.product;
	}

	public EntityReferenceData getTask() {
		return this.task;
	}

	public void setLastTaskDate(final Date argLastTaskDate) {
		this.lastTaskDate = argLastTaskDate;
	}

	public void setLastTaskKM(final BigDecimal argLastTaskKM) {
		this.lastTaskKM = argLastTaskKM;
	}

	public void setOperation(final EntityReferenceData argOperation) {
		this.operation = argOperation;
	}

	public void setOwner(final EntityReferenceData argOwner) {
		this.owner = argOwner;
	}

	public void setPreviousOdometer(final BigDecimal argPreviousOdometer) {
		this.previousOdometer = argPreviousOdometer;
	}

	public void setPreviousOdometerDate(final Date argPreviousOdometerDate) {
		this.previousOdometerDate = argPreviousOdometerDate;
	}

	public void setProduct(final EntityReferenceData argProduct) {
		this.product = argProduct;
	}

	public void setRecurEveryKM(final BigDecimal argRecurEveryKM) {
		this.recurEveryKM = argRecurEveryKM;
	}

	public void setTask(final EntityReferenceData argTask) {
		this.task = argTask;
	}

}
