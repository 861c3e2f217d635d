/*
 * Carries one person line of a detail table: names, birth date, gender, relation type,
 * nationality, passport, border and residency identifiers, medical insurance and ticket data, and
 * an attachment. Each field is a bean property with a matching getter and setter, bound to XML
 * through those accessors. The class holds no logic, so no field is checked, derived or defaulted
 * here.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAttendantLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Held as a DTOLargeData reference; the getter returns the stored object itself, not a copy.
	 */
	private DTOLargeData attachment;
	/**
	 * java.util.Date is mutable and is stored and returned as is, so changing a Date passed to
	 * setBirthDate or taken from getBirthDate changes this line too.
	 */
	private Date birthDate;
	/**
	 * Boxed, so null means not given; this and passportNumber are stored as Integer, while
	 * residencyId and insuranceCardNumber are text.
	 */
	private Integer borderNumber;
	/**
	 * No range or scale is enforced here; the value is stored exactly as passed.
	 */
	private BigDecimal coveragePercentage;
	private String englishName;
	/**
	 * Free text; no allowed set of values is enforced in this class.
	 */
	private String gender;
	private String insuranceCardNumber;
	/**
	 * These three flags are boxed and start null; unboxing a getter result straight into boolean
	 * throws NullPointerException when the flag is unset.
	 */
	private Boolean isMedEnsuranceApplyTo;
	private Boolean isResident;
	private Boolean isTicketApplyTo;
	private String medInsurClass;
	/**
	 * Stored as BigDecimal, as is ticketsValue, so decimal digits are kept exactly; neither is
	 * derived from the flag or class fields here.
	 */
	private BigDecimal medInsurValue;
	private String name;
	/**
	 * Held as EntityReferenceData, as is ticketClass; both are set and returned without change.
	 */
	private EntityReferenceData nationality;
	private Integer passportNumber;
	private String relationType;
	private String residencyId;
	private EntityReferenceData ticketClass;
	private BigDecimal ticketsValue;

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	public Integer getBorderNumber() {
		return borderNumber;
	}

	public void setBorderNumber(Integer borderNumber) {
		this.borderNumber = borderNumber;
	}

	public BigDecimal getCoveragePercentage() {
		return coveragePercentage;
	}

	public void setCoveragePercentage(BigDecimal coveragePercentage) {
		this.coveragePercentage = coveragePercentage;
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getInsuranceCardNumber() {
		return insuranceCardNumber;
	}

	public void setInsuranceCardNumber(String insuranceCardNumber) {
		this.insuranceCardNumber = insuranceCardNumber;
	}

	public Boolean getIsMedEnsuranceApplyTo() {
		return isMedEnsuranceApplyTo;
	}

	public void setIsMedEnsuranceApplyTo(Boolean isMedEnsuranceApplyTo) {
		this.isMedEnsuranceApplyTo = isMedEnsuranceApplyTo;
	}

	public Boolean getIsResident() {
		return isResident;
	}

	public void setIsResident(Boolean isResident) {
		this.isResident = isResident;
	}

	public Boolean getIsTicketApplyTo() {
		return isTicketApplyTo;
	}

	public void setIsTicketApplyTo(Boolean isTicketApplyTo) {
		this.isTicketApplyTo = isTicketApplyTo;
	}

	public String getMedInsurClass() {
		return medInsurClass;
	}

	public void setMedInsurClass(String medInsurClass) {
		this.medInsurClass = medInsurClass;
	}

	public BigDecimal getMedInsurValue() {
		return medInsurValue;
	}

	public void setMedInsurValue(BigDecimal medInsurValue) {
		this.medInsurValue = medInsurValue;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public EntityReferenceData getNationality() {
		return nationality;
	}

	public void setNationality(EntityReferenceData nationality) {
		this.nationality = nationality;
	}

	public Integer getPassportNumber() {
		return passportNumber;
	}

	public void setPassportNumber(Integer passportNumber) {
		this.passportNumber = passportNumber;
	}

	public String getRelationType() {
		return relationType;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	public String getResidencyId() {
		return residencyId;
	}

	public void setResidencyId(String residencyId) {
		this.residencyId = residencyId;
	}

	public EntityReferenceData getTicketClass() {
		return ticketClass;
	}

	public void setTicketClass(EntityReferenceData ticketClass) {
		this.ticketClass = ticketClass;
	}

	public BigDecimal getTicketsValue() {
		return ticketsValue;
	}

	public void setTicketsValue(BigDecimal ticketsValue) {
		this.ticketsValue = ticketsValue;
	}
}
