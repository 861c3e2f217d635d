/*
 * Detail line describing one attendant in a single flat record: names, birth date, gender,
 * nationality, passport, border and residency numbers, relation type, medical insurance and ticket
 * settings with their classes and values, and an attached large-data item. Every field starts null
 * and is only stored and returned by its accessors, with no validation or derivation between
 * fields; for example, setting isTicketApplyTo to false leaves ticketsValue untouched.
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
public class DTOUpdatedAttendantLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * DTOLargeData is held by reference, so the attachment object passed in is the same one later
	 * returned.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	private java.util.Date birthDate;
	/**
	 * Boxed Integer like passportNumber: null means no value was set, which is distinct from 0,
	 * and values are limited to the int range.
	 */
	private java.lang.Integer borderNumber;
	private java.lang.String englishName;
	private java.lang.String gender;
	private java.lang.String insuranceCardNumber;
	/**
	 * The three Boolean flags are wrappers with three states, null, TRUE and FALSE, so unboxing
	 * one into a boolean without a null check throws NullPointerException.
	 */
	private java.lang.Boolean isMedEnsuranceApplyTo;
	private java.lang.Boolean isResident;
	private java.lang.Boolean isTicketApplyTo;
	/**
	 * A free-text String, whereas ticketClass further down is an entity reference.
	 */
	private java.lang.String medInsurClass;
	/**
	 * Money amounts are BigDecimal, so they keep exact decimal values; null means no amount was
	 * given, not zero.
	 */
	private java.math.BigDecimal medInsurValue;
	private java.lang.String name;
	private com.alrito.common.flatobjects.EntityReferenceData nationality;
	private java.lang.Integer passportNumber;
	/**
	 * Plain String; the allowed relation values are not restricted here.
	 */
	private java.lang.String relationType;
	private java.lang.String residencyId;
	private com.alrito.common.flatobjects.EntityReferenceData ticketClass;
	private java.math.BigDecimal ticketsValue;

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public java.util.Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(java.util.Date birthDate) {
		this.birthDate = birthDate;
	}

	public java.lang.Integer getBorderNumber() {
		return borderNumber;
	}

	public void setBorderNumber(java.lang.Integer borderNumber) {
		this.borderNumber = borderNumber;
	}

	public java.lang.String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(java.lang.String englishName) {
		this.englishName = englishName;
	}

	public java.lang.String getGender() {
		return gender;
	}

	public void setGender(java.lang.String gender) {
		this.gender = gender;
	}

	public java.lang.String getInsuranceCardNumber() {
		return insuranceCardNumber;
	}

	public void setInsuranceCardNumber(java.lang.String insuranceCardNumber) {
		this.insuranceCardNumber = insuranceCardNumber;
	}

	/**
	 * JAXB takes the property name from the getter, so this maps as isMedEnsuranceApplyTo with the
	 * spelling as written; renaming the getter changes the bound name.
	 */
	public java.lang.Boolean getIsMedEnsuranceApplyTo() {
		return isMedEnsuranceApplyTo;
	}

	public void setIsMedEnsuranceApplyTo(java.lang.Boolean isMedEnsuranceApplyTo) {
		this.isMedEnsuranceApplyTo = isMedEnsuranceApplyTo;
	}

	public java.lang.Boolean getIsResident() {
		return isResident;
	}

	public void setIsResident(java.lang.Boolean isResident) {
		this.isResident = isResident;
	}

	public java.lang.Boolean getIsTicketApplyTo() {
		return isTicketApplyTo;
	}

	public void setIsTicketApplyTo(java.lang.Boolean isTicketApplyTo) {
		this.isTicketApplyTo = isTicketApplyTo;
	}

	public java.lang.String getMedInsurClass() {
		return medInsurClass;
	}

	public void setMedInsurClass(java.lang.String medInsurClass) {
		this.medInsurClass = medInsurClass;
	}

	public java.math.BigDecimal getMedInsurValue() {
		return medInsurValue;
	}

	public void setMedInsurValue(java.math.BigDecimal medInsurValue) {
		this.medInsurValue = medInsurValue;
	}

	public java.lang.String getName() {
		return name;
	}

	public void setName(java.lang.String name) {
		this.name = name;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNationality() {
		return nationality;
	}

	public void setNationality(com.alrito.common.flatobjects.EntityReferenceData nationality) {
		this.nationality = nationality;
	}

	public java.lang.Integer getPassportNumber() {
		return passportNumber;
	}

	public void setPassportNumber(java.lang.Integer passportNumber) {
		this.passportNumber = passportNumber;
	}

	public java.lang.String getRelationType() {
		return relationType;
	}

	public void setRelationType(java.lang.String relationType) {
		this.relationType = relationType;
	}

	public java.lang.String getResidencyId() {
		return residencyId;
	}

	public void setResidencyId(java.lang.String residencyId) {
		this.residencyId = residencyId;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTicketClass() {
		return ticketClass;
	}

	public void setTicketClass(com.alrito.common.flatobjects.EntityReferenceData ticketClass) {
		this.ticketClass = ticketClass;
	}

	public java.math.BigDecimal getTicketsValue() {
		return ticketsValue;
	}

	public void setTicketsValue(java.math.BigDecimal ticketsValue) {
		this.ticketsValue = ticketsValue;
	}
}
