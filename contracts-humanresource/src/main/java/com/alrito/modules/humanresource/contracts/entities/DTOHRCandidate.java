/*
 * Master-data DTO for a candidate record. It holds personal details (birth date, birth place,
 * gender, marital status, nationality, religion), contact info, job position and employee
 * references, a salaryStructure number, and four detail lists. The lists cover assigned vacations,
 * element lines, employee components and qualifications. All four lists start empty and each
 * getter returns its live list, so lines can be added in place without a setter call. The object
 * only holds data, with no checks across fields.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHRCandidate extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Each list field gets its own new ArrayList per instance, so two candidates share a list only
	 * if a setter passes the same list to both.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEmployeeVacationLine> assignedVacations = new java.util.ArrayList<>();
	/**
	 * Date is mutable and is returned as the stored instance. Copy it before changing it if this
	 * candidate must keep its value.
	 */
	private java.util.Date birthDate;
	private com.alrito.common.flatobjects.EntityReferenceData birthPlace;
	/**
	 * Held by reference: the setter keeps the caller's DTOContactInfo object without copying it.
	 */
	private com.alrito.contracts.common.dtos.DTOContactInfo contactInfo;
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCandidateElementLine> elementLines = new java.util.ArrayList<>();
	/**
	 * Null until set. The DTO does not tie this reference to the candidate's other fields.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEmployeeComponentLine> employeeComponents = new java.util.ArrayList<>();
	/**
	 * gender, maritalStatus and religion are plain strings with no value set enforced, so any
	 * text, or null, is accepted and passed through.
	 */
	private java.lang.String gender;
	private com.alrito.common.flatobjects.EntityReferenceData jobPosition;
	private java.lang.String maritalStatus;
	private com.alrito.common.flatobjects.EntityReferenceData nationality;
	/**
	 * Java serialization of a candidate also writes every line in these lists. Each line type must
	 * therefore be serializable too, or writeObject throws NotSerializableException.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRQualificationLine> qualifications = new java.util.ArrayList<>();
	private java.lang.String religion;
	/**
	 * A BigDecimal number, not a reference. It is stored as given, with no scale or range checks.
	 */
	private java.math.BigDecimal salaryStructure;

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEmployeeVacationLine> getAssignedVacations() {
		return assignedVacations;
	}

	public void setAssignedVacations(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEmployeeVacationLine> assignedVacations) {
		this.assignedVacations = assignedVacations;
	}

	public java.util.Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(java.util.Date birthDate) {
		this.birthDate = birthDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBirthPlace() {
		return birthPlace;
	}

	public void setBirthPlace(com.alrito.common.flatobjects.EntityReferenceData birthPlace) {
		this.birthPlace = birthPlace;
	}

	public com.alrito.contracts.common.dtos.DTOContactInfo getContactInfo() {
		return contactInfo;
	}

	public void setContactInfo(com.alrito.contracts.common.dtos.DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCandidateElementLine> getElementLines() {
		return elementLines;
	}

	public void setElementLines(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCandidateElementLine> elementLines) {
		this.elementLines = elementLines;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEmployeeComponentLine> getEmployeeComponents() {
		return employeeComponents;
	}

	public void setEmployeeComponents(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEmployeeComponentLine> employeeComponents) {
		this.employeeComponents = employeeComponents;
	}

	public java.lang.String getGender() {
		return gender;
	}

	public void setGender(java.lang.String gender) {
		this.gender = gender;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getJobPosition() {
		return jobPosition;
	}

	public void setJobPosition(com.alrito.common.flatobjects.EntityReferenceData jobPosition) {
		this.jobPosition = jobPosition;
	}

	public java.lang.String getMaritalStatus() {
		return maritalStatus;
	}

	public void setMaritalStatus(java.lang.String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNationality() {
		return nationality;
	}

	public void setNationality(com.alrito.common.flatobjects.EntityReferenceData nationality) {
		this.nationality = nationality;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRQualificationLine> getQualifications() {
		return qualifications;
	}

	public void setQualifications(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRQualificationLine> qualifications) {
		this.qualifications = qualifications;
	}

	public java.lang.String getReligion() {
		return religion;
	}

	public void setReligion(java.lang.String religion) {
		this.religion = religion;
	}

	public java.math.BigDecimal getSalaryStructure() {
		return salaryStructure;
	}

	public void setSalaryStructure(java.math.BigDecimal salaryStructure) {
		this.salaryStructure = salaryStructure;
	}
}
