/*
 * Holds the filters of an employee compensation collection request: an employee range object plus
 * two date ranges, one on hiring date and one on last compensation date. Each bound is a separate
 * nullable Date with its own setter, and JAXB maps every field through the accessor pairs.
 */
package com.alrito.modules.humanresource.requests;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCollectCompensationEmployeeRequest implements java.io.Serializable {
	/**
	 * Typed as DTOEmpCollectionRange from the valueobjects package; this class only stores the
	 * reference.
	 */
	private com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpCollectionRange empCollectionRange;
	/**
	 * Each range's from and to bounds are stored independently. Nothing here checks that from
	 * precedes to, and either bound may stay null.
	 */
	private java.util.Date fromHiringDate;
	private java.util.Date fromLastCompensationDate;
	private java.util.Date toHiringDate;
	private java.util.Date toLastCompensationDate;

	public com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpCollectionRange getEmpCollectionRange() {
		return empCollectionRange;
	}

	public void setEmpCollectionRange(com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpCollectionRange empCollectionRange) {
		this.empCollectionRange = empCollectionRange;
	}

	public java.util.Date getFromHiringDate() {
		return fromHiringDate;
	}

	public void setFromHiringDate(java.util.Date fromHiringDate) {
		this.fromHiringDate = fromHiringDate;
	}

	public java.util.Date getFromLastCompensationDate() {
		return fromLastCompensationDate;
	}

	public void setFromLastCompensationDate(java.util.Date fromLastCompensationDate) {
		this.fromLastCompensationDate = fromLastCompensationDate;
	}

	public java.util.Date getToHiringDate() {
		return toHiringDate;
	}

	public void setToHiringDate(java.util.Date toHiringDate) {
		this.toHiringDate = toHiringDate;
	}

	public java.util.Date getToLastCompensationDate() {
		return toLastCompensationDate;
	}

	public void setToLastCompensationDate(java.util.Date toLastCompensationDate) {
		this.toLastCompensationDate = toLastCompensationDate;
	}
}
