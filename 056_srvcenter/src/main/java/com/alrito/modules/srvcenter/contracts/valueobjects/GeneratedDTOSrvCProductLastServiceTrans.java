/*
 * Holds one record's data as a JAXB-bound bean, with three BigDecimal readings, four Date values
 * and four EntityReferenceData links. Each value sits in a private field behind a getter and
 * setter pair, and XmlAccessType.PROPERTY binds through those pairs. The class is abstract but
 * declares no abstract methods, so only a subclass is instantiated. No method reads another field,
 * so setters may run in any order and nothing is checked or derived.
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

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCProductLastServiceTrans extends DTOLocalEntity implements Serializable {

	/**
	 * lastTaskKM, previousOdometer and recurEveryKM start as null and accept any BigDecimal, so
	 * zero, negative or null values are stored as given.
	 */
	private BigDecimal lastTaskKM;

	private BigDecimal previousOdometer;

	private BigDecimal recurEveryKM;

	/**
	 * Each Date setter stores the caller's instance and each getter returns that same instance, so
	 * mutating a returned Date changes this object.
	 */
	private Date creationDate;

	private Date lastTaskDate;

	private Date previousOdometerDate;

	private Date valueDate;

	private EntityReferenceData operation;

	private EntityReferenceData owner;

	private EntityReferenceData product;

	private EntityReferenceData task;

	public BigDecimal getLastTaskKM() {
		return lastTaskKM;
	}

	public BigDecimal getPreviousOdometer() {
		return previousOdometer;
	}

	public BigDecimal getRecurEveryKM() {
		return recurEveryKM;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public Date getLastTaskDate() {
		return lastTaskDate;
	}

	public Date getPreviousOdometerDate() {
		return previousOdometerDate;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public EntityReferenceData getOperation() {
		return operation;
	}

	public EntityReferenceData getOwner() {
		return owner;
	}

	public EntityReferenceData getProduct() {
		return product;
	}

	public EntityReferenceData getTask() {
		return task;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setLastTaskDate(Date lastTaskDate) {
		this.lastTaskDate = lastTaskDate;
	}

	public void setLastTaskKM(BigDecimal lastTaskKM) {
		this.lastTaskKM = lastTaskKM;
	}

	public void setOperation(EntityReferenceData operation) {
		this.operation = operation;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	/**
	 * previousOdometer and previousOdometerDate are set separately and nothing keeps them paired,
	 * so one may be null while the other holds a value.
	 */
	public void setPreviousOdometer(BigDecimal previousOdometer) {
		this.previousOdometer = previousOdometer;
	}

	public void setPreviousOdometerDate(Date previousOdometerDate) {
		this.previousOdometerDate = previousOdometerDate;
	}

	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	public void setRecurEveryKM(BigDecimal recurEveryKM) {
		this.recurEveryKM = recurEveryKM;
	}

	public void setTask(EntityReferenceData task) {
		this.task = task;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

}
