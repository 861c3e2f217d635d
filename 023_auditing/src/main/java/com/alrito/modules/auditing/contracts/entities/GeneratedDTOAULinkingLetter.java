/*
 * Holds the data of a letter record on top of DTOAUAbstractTest: a value date, customer and
 * employee references, a form title and text, and a letter type string, each read and written
 * through its own getter/setter pair. Because of XmlAccessType.PROPERTY, JAXB binds these
 * getter/setter pairs rather than the fields, so renaming an accessor changes the XML element
 * name.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAULinkingLetter extends DTOAUAbstractTest implements Serializable {

	/**
	 * Every field here is null until its setter runs, and no accessor checks or defaults a value.
	 * The Date is stored and returned as the same reference, so a caller that changes it also
	 * changes this object.
	 */
	private Date valueDate;

	public Date getValueDate() {
		return this.valueDate;
	}

	private EntityReferenceData customer;

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	private EntityReferenceData employee;

	public EntityReferenceData getEmployee() {
		return this.employee;
	}

	private String formText;

	public String getFormText() {
		return this.formText;
	}

	private String formTitle;

	public String getFormTitle() {
		return this.formTitle;
	}

	private String letterType;

	public String getLetterType() {
		return this.letterType;
	}

	public void setCustomer(EntityReferenceData val) {
		this.customer = val;
	}

	public void setEmployee(EntityReferenceData val) {
		this.employee = val;
	}

	public void setFormText(String val) {
		this.formText = val;
	}

	public void setFormTitle(String val) {
		this.formTitle = val;
	}

	public void setLetterType(String val) {
		this.letterType = val;
	}

	public void setValueDate(Date val) {
		this.valueDate = val;
	}
}
