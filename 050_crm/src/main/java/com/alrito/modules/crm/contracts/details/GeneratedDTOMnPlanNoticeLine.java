/*
 * Abstract detail-line DTO on DTODetailLineWithAdditional that holds a java.util.Date value date,
 * nine EntityReferenceData links (customer, mnNotice, ref1 to ref5, technician, mnItinerary) and
 * five descriptions. Every field has a plain getter and setter with no validation, defaults or
 * derived values, so the object is only a carrier that callers fill and read one property at a
 * time. Under PROPERTY access JAXB binds each pair as an XML property named after the accessors,
 * and Serializable makes these fields part of each subclass's serialized state.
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
public abstract class GeneratedDTOMnPlanNoticeLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Date is mutable and both accessors pass the same instance through, so changing a Date after
	 * setting it, or one returned by the getter, also changes this line's value.
	 */
	private Date valueDate;
	/**
	 * References start null and are stored exactly as given; passing null to a setter clears that
	 * link.
	 */
	private EntityReferenceData customer;
	private EntityReferenceData mnNotice;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;

	/**
	 * Five independent text slots, each null until set; none is derived from or checked against a
	 * reference.
	 */
	private String description1;
	private String description2;
	private String description3;
	private String description4;
	private String description5;

	private EntityReferenceData technician;
	private EntityReferenceData mnItinerary;

	public Date getValueDate() {
		return this.valueDate;
	}

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	public EntityReferenceData getMnItinerary() {
		return this.mnItinerary;
	}

	public EntityReferenceData getMnNotice() {
		return this.mnNotice;
	}

	public EntityReferenceData getRef1() {
		return this.ref1;
	}

	public EntityReferenceData getRef2() {
		return this.ref2;
	}

	public EntityReferenceData getRef3() {
		return this.ref3;
	}

	public EntityReferenceData getRef4() {
		return this.ref4;
	}

	public EntityReferenceData getRef5() {
		return this.ref5;
	}

	public EntityReferenceData getTechnician() {
		return this.technician;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setMnItinerary(EntityReferenceData mnItinerary) {
		this.mnItinerary = mnItinerary;
	}

	public void setMnNotice(EntityReferenceData mnNotice) {
		this.mnNotice = mnNotice;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public void setRef4(EntityReferenceData ref4) {
		this.ref4 = ref4;
	}

	public void setRef5(EntityReferenceData ref5) {
		this.ref5 = ref5;
	}

	public void setTechnician(EntityReferenceData technician) {
		this.technician = technician;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public String getDescription1() {
		return description1;
	}

	public void setDescription1(String description1) {
		this.description1 = description1;
	}

	public String getDescription2() {
		return description2;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public String getDescription3() {
		return description3;
	}

	public void setDescription3(String description3) {
		this.description3 = description3;
	}

	public String getDescription4() {
		return description4;
	}

	public void setDescription4(String description4) {
		this.description4 = description4;
	}

	public String getDescription5() {
		return description5;
	}

	public void setDescription5(String description5) {
		this.description5 = description5;
	}

}
