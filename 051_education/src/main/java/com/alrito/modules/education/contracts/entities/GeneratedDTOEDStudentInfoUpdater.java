/*
 * Carries the values used to update a student's information as a document on top of
 * DocumentFileDTO: an address, a picture, two dates, four entity references and five text values.
 * Each value is reached through its getter and setter, which JAXB binds under property access, and
 * every setter stores its argument as given, so any field may be null. The class is abstract, so a
 * concrete subclass supplies the instances.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDStudentInfoUpdater extends DocumentFileDTO implements Serializable {

	private DTOAddress address;
	/**
	 * Held by reference like the address, so changes made through a returned object show up in
	 * this one.
	 */
	private DTOLargeData picture;
	/**
	 * Date is mutable and is returned as the stored instance; copy it before changing it to leave
	 * this object untouched.
	 */
	private java.util.Date birthDate;
	private java.util.Date joiningDate;
	/**
	 * No one of these references is required here; each can be null independently.
	 */
	private EntityReferenceData educationalStage;
	private EntityReferenceData guardian;
	private EntityReferenceData nationality;
	private EntityReferenceData student;
	/**
	 * These five values are plain Strings with no allowed set enforced here, so any text, empty or
	 * null is accepted and must be checked by the code that reads them.
	 */
	private String contractType;
	private String enrollmentState;
	private String gender;
	private String programType;
	private String religion;

	public DTOAddress getAddress() {
		return this.address;
	}

	public DTOLargeData getPicture() {
		return this.picture;
	}

	public java.util.Date getBirthDate() {
		return this.birthDate;
	}

	public java.util.Date getJoiningDate() {
		return this.joiningDate;
	}

	public EntityReferenceData getEducationalStage() {
		return this.educationalStage;
	}

	public EntityReferenceData getGuardian() {
		return this.guardian;
	}

	public EntityReferenceData getNationality() {
		return this.nationality;
	}

	public EntityReferenceData getStudent() {
		return this.student;
	}

	public String getContractType() {
		return this.contractType;
	}

	public String getEnrollmentState() {
		return this.enrollmentState;
	}

	public String getGender() {
		return this.gender;
	}

	public String getProgramType() {
		return this.programType;
	}

	public String getReligion() {
		return this.religion;
	}

	public void setAddress(DTOAddress address) {
		this.address = address;
	}

	public void setBirthDate(java.util.Date birthDate) {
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

	public void setJoiningDate(java.util.Date joiningDate) {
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

	public void setReligion(String religion) {
		this.religion = religion;
	}

	public void setStudent(EntityReferenceData student) {
		this.student = student;
	}
}
