/*
 * Holds a student master-file record as an XML-bindable, serializable data holder. It covers
 * personal and enrollment details, a guardian, nationality and stage references, an address, a
 * picture, five attachments, numbered Boolean flags and a subsidiary-accounts owner value. Every
 * member is a plain getter or setter over one private field, with no validation, defaults or
 * derived values, so each field stays null until set. The class is abstract and extends the
 * master-file base type, so a concrete subclass is instantiated and carries that inherited state
 * as well.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

/**
 * With property access, JAXB names each element from its getter/setter pair. The capitalized
 * Religion field therefore still binds as religion through getReligion and setReligion, and only
 * renaming those methods would change the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDStudent extends MasterFileDTO implements Serializable{

	private DTOAddress address;
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private Boolean b1;
	private Boolean b2;
	private Boolean b3;
	private Boolean b4;
	private Boolean b5;
	private Boolean b6;
	/**
	 * java.util.Date is mutable, and setBirthDate and setJoiningDate store the caller's instance
	 * while the getters return that same instance. Calling setTime on a returned Date therefore
	 * alters this record too.
	 */
	private Date birthDate;
	private String contractType;
	private EntityReferenceData educationalStage;
	/**
	 * These status-like strings are unconstrained here; this class accepts any text or null
	 * without trimming or checking.
	 */
	private String enrollmentState;
	private String gender;
	private EntityReferenceData guardian;
	private Date joiningDate;
	private EntityReferenceData nationality;
	/**
	 * No field is transient, so Java serialization of the record succeeds only if every field
	 * value, including the picture and attachments, is itself serializable at runtime.
	 */
	private DTOLargeData picture;
	private String programType;
	private String Religion;
	private DTOSubsidiaryOwner subsidiaryAccounts;
	
	public DTOAddress getAddress() {
		return address;
	}
	public DTOLargeData getAttachment1() {
		return attachment1;
	}
	public DTOLargeData getAttachment2() {
		return attachment2;
	}
	public DTOLargeData getAttachment3() {
		return attachment3;
	}
	public DTOLargeData getAttachment4() {
		return attachment4;
	}
	public DTOLargeData getAttachment5() {
		return attachment5;
	}
	public Boolean getB1() {
		return b1;
	}
	public Boolean getB2() {
		return b2;
	}
	public Boolean getB3() {
		return b3;
	}
	public Boolean getB4() {
		return b4;
	}
	public Boolean getB5() {
		return b5;
	}
	public Boolean getB6() {
		return b6;
	}
	public Date getBirthDate() {
		return birthDate;
	}
	public String getContractType() {
		return contractType;
	}
	public EntityReferenceData getEducationalStage() {
		return educationalStage;
	}
	public String getEnrollmentState() {
		return enrollmentState;
	}
	public String getGender() {
		return gender;
	}
	public EntityReferenceData getGuardian() {
		return guardian;
	}
	public Date getJoiningDate() {
		return joiningDate;
	}
	public EntityReferenceData getNationality() {
		return nationality;
	}
	public DTOLargeData getPicture() {
		return picture;
	}
	public String getProgramType() {
		return programType;
	}
	public String getReligion() {
		return Religion;
	}
	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}
	public void setAddress(DTOAddress address) {
		this.address = address;
	}
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}
	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}
	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}
	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}
	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}
	public void setB1(Boolean b1) {
		this.b1 = b1;
	}
	public void setB2(Boolean b2) {
		this.b2 = b2;
	}
	public void setB3(Boolean b3) {
		this.b3 = b3;
	}
	public void setB4(Boolean b4) {
		this.b4 = b4;
	}
	public void setB5(Boolean b5) {
		this.b5 = b5;
	}
	public void setB6(Boolean b6) {
		this.b6 = b6;
	}
	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}
	public void setContractType(String contractType) {
		this.contractType = contractType;
	}
	public void setEducationalStage(EntityReferenceData educationalStage) {
		this.educationalStage = educationalStage;
	}
	public void setEnrollmentState(String enrollmentState) {
		this.enrollmentState = enrollmentState;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setGuardian(EntityReferenceData guardian) {
		this.guardian = guardian;
	}
	public void setJoiningDate(Date joiningDate) {
		this.joiningDate = joiningDate;
	}
	public void setNationality(EntityReferenceData nationality) {
		this.nationality = nationality;
	}
	public void setPicture(DTOLargeData picture) {
		this.picture = picture;
	}
	public void setProgramType(String programType) {
		this.programType = programType;
	}
	/**
	 * The parameter shadows the field Religion, so the this qualifier is what makes the assignment
	 * reach the field.
	 */
	public void setReligion(String Religion) {
		this.Religion = Religion;
	}
	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}	
}
