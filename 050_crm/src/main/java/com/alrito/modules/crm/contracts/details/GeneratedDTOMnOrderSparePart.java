/*
 * Abstract spare-parts line on DTOMnAbstractSparePartsLine that adds four BigDecimal quantities,
 * two satisfied and two unsatisfied. Each is a private field with a plain getter and setter, and
 * under PROPERTY access JAXB reads and writes them through those accessors, naming each XML
 * element after its property.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderSparePart extends DTOMnAbstractSparePartsLine implements Serializable {

	/**
	 * All four start null and each setter stores its argument as given, null included; no relation
	 * between the satisfied and unsatisfied values is kept here.
	 */
	private BigDecimal satisfiedQty;
	private BigDecimal satisfiedQty2;
	private BigDecimal unsatisfiedQty;
	private BigDecimal unsatisfiedQty2;

	public BigDecimal getSatisfiedQty() {
		return satisfiedQty;
	}

	public BigDecimal getSatisfiedQty2() {
		return satisfiedQty2;
	}

	public BigDecimal getUnsatisfiedQty() {
		return unsatisfiedQty;
	}

	public BigDecimal getUnsatisfiedQty2() {
		return unsatisfiedQty2;
	}

	public void setSatisfiedQty(BigDecimal satisfiedQty) {
		this.satisfiedQty = satisfiedQty;
	}

	public void setSatisfiedQty2(BigDecimal satisfiedQty2) {
		this.satisfiedQty2 = satisfiedQty2;
	}

	public void setUnsatisfiedQty(BigDecimal unsatisfiedQty) {
		this.unsatisfiedQty = unsatisfiedQty;
	}

	public void setUnsatisfiedQty2(BigDecimal unsatisfiedQty2) {
		this.unsatisfiedQty2 = unsatisfiedQty2;
	}

}
