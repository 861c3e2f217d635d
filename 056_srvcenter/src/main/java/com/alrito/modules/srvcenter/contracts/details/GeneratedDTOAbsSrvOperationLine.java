/*
 * Abstract detail-line data holder that adds a task reference, an operation reference, an hour
 * price, total hours and a total price to DTODetailLineWithAdditional. With PROPERTY access, JAXB
 * reads and writes these values through the getter and setter pairs rather than the fields, and
 * the class is Serializable for transport.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Being abstract, it is only instantiated through subclasses, whose constructors chain to the
 * no-argument constructor below.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSrvOperationLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData task;
	private BigDecimal hourPrice;
	/**
	 * No code here computes totalPrice from hourPrice and totalHours; each value is stored and
	 * returned exactly as set, and all three start null.
	 */
	private BigDecimal totalPrice;
	private BigDecimal totalHours;
	private EntityReferenceData srvcOperation;

	public GeneratedDTOAbsSrvOperationLine() {
	}

	public EntityReferenceData getTask() {
		return task;
	}

	public void setTask(EntityReferenceData task) {
		this.task = task;
	}

	public BigDecimal getHourPrice() {
		return hourPrice;
	}

	public void setHourPrice(BigDecimal hourPrice) {
		this.hourPrice = hourPrice;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public BigDecimal getTotalHours() {
		return totalHours;
	}

	public void setTotalHours(BigDecimal totalHours) {
		this.totalHours = totalHours;
	}

	public EntityReferenceData getSrvcOperation() {
		return srvcOperation;
	}

	public void setSrvcOperation(EntityReferenceData srvcOperation) {
		this.srvcOperation = srvcOperation;
	}

}
