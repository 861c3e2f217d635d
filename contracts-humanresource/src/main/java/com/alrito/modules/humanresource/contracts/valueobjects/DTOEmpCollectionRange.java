/*
 * Describes a selection over employees as pairs of bounds, one from and one to reference for each
 * of thirteen attributes such as branch, department, job position and nationality. Each bound is
 * an EntityReferenceData that starts null and is set on its own. A caller may fill one pair,
 * several pairs, or a single side of a pair. The class only stores the values, so how a null bound
 * or a from that lies after its to is treated is up to the code that reads the range.
 */
package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEmpCollectionRange implements java.io.Serializable {
	/**
	 * Start of the analysis set range. toAnalysisSet holds its end, and either one may be left
	 * null.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromAnalysisSet;
	/**
	 * Start of the branch range, matched with toBranch. The two are stored independently.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromBranch;
	/**
	 * Start of the department section range, paired with toDepartmentSection. It is kept apart
	 * from the fromDept and fromEmployeeDepartment pairs.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromDepartmentSection;
	/**
	 * Start of the dept range, paired with toDept. It is a field of its own and is not derived
	 * from either of the other two department pairs.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromDept;
	/**
	 * Start of the employee work place range, paired with toEmpWorkPlace.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromEmpWorkPlace;
	/**
	 * Start of the employee range, paired with toEmployee. The same reference may be set on both
	 * sides, since nothing here forbids it.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromEmployee;
	/**
	 * Start of the employee department range, paired with toEmployeeDepartment.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromEmployeeDepartment;
	/**
	 * Start of the group range, paired with toGroup.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromGroup;
	/**
	 * Start of the health insurance company range, paired with toHealthInsuranceCompany.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromHealthInsuranceCompany;
	/**
	 * Start of the job position range, paired with toJobPosition.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromJobPosition;
	/**
	 * Start of the nationality range, paired with toNationality.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromNationality;
	/**
	 * Start of the organization position range, paired with toOrganizationPosition.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromOrganizationPosition;
	/**
	 * Start of the sector range, paired with toSector.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromSector;
	/**
	 * The end bounds follow, one for each start above and in the same order. Renaming or removing
	 * one side without its partner leaves a half pair that JAXB still binds as its own element,
	 * because every getter and setter pair becomes a property.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData toAnalysisSet;
	private com.alrito.common.flatobjects.EntityReferenceData toBranch;
	private com.alrito.common.flatobjects.EntityReferenceData toDepartmentSection;
	private com.alrito.common.flatobjects.EntityReferenceData toDept;
	private com.alrito.common.flatobjects.EntityReferenceData toEmpWorkPlace;
	private com.alrito.common.flatobjects.EntityReferenceData toEmployee;
	private com.alrito.common.flatobjects.EntityReferenceData toEmployeeDepartment;
	private com.alrito.common.flatobjects.EntityReferenceData toGroup;
	private com.alrito.common.flatobjects.EntityReferenceData toHealthInsuranceCompany;
	private com.alrito.common.flatobjects.EntityReferenceData toJobPosition;
	private com.alrito.common.flatobjects.EntityReferenceData toNationality;
	private com.alrito.common.flatobjects.EntityReferenceData toOrganizationPosition;
	private com.alrito.common.flatobjects.EntityReferenceData toSector;

	/**
	 * Each getter returns the stored reference itself, so an EntityReferenceData that is changed
	 * elsewhere after being set also changes here.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getFromAnalysisSet() {
		return fromAnalysisSet;
	}

	/**
	 * Each setter stores its argument as given, and passing null clears that bound. No other check
	 * is made on the value.
	 */
	public void setFromAnalysisSet(com.alrito.common.flatobjects.EntityReferenceData fromAnalysisSet) {
		this.fromAnalysisSet = fromAnalysisSet;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromBranch() {
		return fromBranch;
	}

	public void setFromBranch(com.alrito.common.flatobjects.EntityReferenceData fromBranch) {
		this.fromBranch = fromBranch;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromDepartmentSection() {
		return fromDepartmentSection;
	}

	public void setFromDepartmentSection(com.alrito.common.flatobjects.EntityReferenceData fromDepartmentSection) {
		this.fromDepartmentSection = fromDepartmentSection;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromDept() {
		return fromDept;
	}

	public void setFromDept(com.alrito.common.flatobjects.EntityReferenceData fromDept) {
		this.fromDept = fromDept;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromEmpWorkPlace() {
		return fromEmpWorkPlace;
	}

	public void setFromEmpWorkPlace(com.alrito.common.flatobjects.EntityReferenceData fromEmpWorkPlace) {
		this.fromEmpWorkPlace = fromEmpWorkPlace;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromEmployee() {
		return fromEmployee;
	}

	public void setFromEmployee(com.alrito.common.flatobjects.EntityReferenceData fromEmployee) {
		this.fromEmployee = fromEmployee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromEmployeeDepartment() {
		return fromEmployeeDepartment;
	}

	public void setFromEmployeeDepartment(com.alrito.common.flatobjects.EntityReferenceData fromEmployeeDepartment) {
		this.fromEmployeeDepartment = fromEmployeeDepartment;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromGroup() {
		return fromGroup;
	}

	public void setFromGroup(com.alrito.common.flatobjects.EntityReferenceData fromGroup) {
		this.fromGroup = fromGroup;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromHealthInsuranceCompany() {
		return fromHealthInsuranceCompany;
	}

	public void setFromHealthInsuranceCompany(com.alrito.common.flatobjects.EntityReferenceData fromHealthInsuranceCompany) {
		this.fromHealthInsuranceCompany = fromHealthInsuranceCompany;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromJobPosition() {
		return fromJobPosition;
	}

	public void setFromJobPosition(com.alrito.common.flatobjects.EntityReferenceData fromJobPosition) {
		this.fromJobPosition = fromJobPosition;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromNationality() {
		return fromNationality;
	}

	public void setFromNationality(com.alrito.common.flatobjects.EntityReferenceData fromNationality) {
		this.fromNationality = fromNationality;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromOrganizationPosition() {
		return fromOrganizationPosition;
	}

	public void setFromOrganizationPosition(com.alrito.common.flatobjects.EntityReferenceData fromOrganizationPosition) {
		this.fromOrganizationPosition = fromOrganizationPosition;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromSector() {
		return fromSector;
	}

	public void setFromSector(com.alrito.common.flatobjects.EntityReferenceData fromSector) {
		this.fromSector = fromSector;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToAnalysisSet() {
		return toAnalysisSet;
	}

	/**
	 * Setting an end bound never touches its start, so the caller must keep each pair consistent.
	 */
	public void setToAnalysisSet(com.alrito.common.flatobjects.EntityReferenceData toAnalysisSet) {
		this.toAnalysisSet = toAnalysisSet;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToBranch() {
		return toBranch;
	}

	public void setToBranch(com.alrito.common.flatobjects.EntityReferenceData toBranch) {
		this.toBranch = toBranch;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToDepartmentSection() {
		return toDepartmentSection;
	}

	public void setToDepartmentSection(com.alrito.common.flatobjects.EntityReferenceData toDepartmentSection) {
		this.toDepartmentSection = toDepartmentSection;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToDept() {
		return toDept;
	}

	public void setToDept(com.alrito.common.flatobjects.EntityReferenceData toDept) {
		this.toDept = toDept;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToEmpWorkPlace() {
		return toEmpWorkPlace;
	}

	public void setToEmpWorkPlace(com.alrito.common.flatobjects.EntityReferenceData toEmpWorkPlace) {
		this.toEmpWorkPlace = toEmpWorkPlace;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToEmployee() {
		return toEmployee;
	}

	public void setToEmployee(com.alrito.common.flatobjects.EntityReferenceData toEmployee) {
		this.toEmployee = toEmployee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToEmployeeDepartment() {
		return toEmployeeDepartment;
	}

	public void setToEmployeeDepartment(com.alrito.common.flatobjects.EntityReferenceData toEmployeeDepartment) {
		this.toEmployeeDepartment = toEmployeeDepartment;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToGroup() {
		return toGroup;
	}

	public void setToGroup(com.alrito.common.flatobjects.EntityReferenceData toGroup) {
		this.toGroup = toGroup;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToHealthInsuranceCompany() {
		return toHealthInsuranceCompany;
	}

	public void setToHealthInsuranceCompany(com.alrito.common.flatobjects.EntityReferenceData toHealthInsuranceCompany) {
		this.toHealthInsuranceCompany = toHealthInsuranceCompany;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToJobPosition() {
		return toJobPosition;
	}

	public void setToJobPosition(com.alrito.common.flatobjects.EntityReferenceData toJobPosition) {
		this.toJobPosition = toJobPosition;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToNationality() {
		return toNationality;
	}

	public void setToNationality(com.alrito.common.flatobjects.EntityReferenceData toNationality) {
		this.toNationality = toNationality;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToOrganizationPosition() {
		return toOrganizationPosition;
	}

	public void setToOrganizationPosition(com.alrito.common.flatobjects.EntityReferenceData toOrganizationPosition) {
		this.toOrganizationPosition = toOrganizationPosition;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToSector() {
		return toSector;
	}

	public void setToSector(com.alrito.common.flatobjects.EntityReferenceData toSector) {
		this.toSector = toSector;
	}
}
