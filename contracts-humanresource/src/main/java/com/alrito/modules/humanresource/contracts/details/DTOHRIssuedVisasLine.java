/*
 * Groups a DTOHRVisasCount, a job text and a nationality reference on the DTODetailLine base,
 * exchanged as XML through the accessor pairs or by Java serialization.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHRIssuedVisasLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Null until set; the class neither creates nor checks it.
	 */
	private com.alrito.modules.humanresource.contracts.valueobjects.DTOHRVisasCount count;
	/**
	 * Free text rather than a reference, so two lines can spell the same job differently and
	 * nothing here matches them.
	 */
	private java.lang.String job;
	private com.alrito.common.flatobjects.EntityReferenceData nationality;

	public com.alrito.modules.humanresource.contracts.valueobjects.DTOHRVisasCount getCount() {
		return count;
	}

	public void setCount(com.alrito.modules.humanresource.contracts.valueobjects.DTOHRVisasCount count) {
		this.count = count;
	}

	public java.lang.String getJob() {
		return job;
	}

	public void setJob(java.lang.String job) {
		this.job = job;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNationality() {
		return nationality;
	}

	/**
	 * Takes null without complaint.
	 */
	public void setNationality(com.alrito.common.flatobjects.EntityReferenceData nationality) {
		this.nationality = nationality;
	}
}
