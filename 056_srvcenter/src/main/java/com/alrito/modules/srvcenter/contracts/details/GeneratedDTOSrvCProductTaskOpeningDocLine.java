/*
 * Holds one opening-document line that ties a product reference to a task reference, together with
 * a task date and two BigDecimal figures, taskKM and recurEveryKM. Its fields are plain storage
 * with JAXB property binding, and nothing here relates taskKM to recurEveryKM.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCProductTaskOpeningDocLine extends DTODetailLineWithAdditional
		implements Serializable {

	// Model Fields
	private BigDecimal recurEveryKM;
	/**
	 * Both BigDecimal figures go unchecked, so zero, negative or null values pass through
	 * unchanged.
	 */
	private BigDecimal taskKM;
	/**
	 * A java.util.Date carries both a date and a time, and the setter stores the given instance
	 * without copying it.
	 */
	private Date taskDate;
	private EntityReferenceData product;
	private EntityReferenceData task;

	public BigDecimal getRecurEveryKM() {
		return this.recurEveryKM;
	}

	public BigDecimal getTaskKM() {
		return this.taskKM;
	}

	public Date getTaskDate() {
		return this.taskDate;
	}

	public EntityReferenceData getProduct() {
		return this.product;
	}

	public EntityReferenceData getTask() {
		return this.task;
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

	public void setTaskDate(Date taskDate) {
		this.taskDate = taskDate;
	}

	public void setTaskKM(BigDecimal taskKM) {
		this.taskKM = taskKM;
	}
}
