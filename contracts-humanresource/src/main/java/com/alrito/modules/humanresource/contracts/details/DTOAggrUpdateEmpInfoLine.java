/*
 * Gathers one employee information update into a single flat line of forty-two properties:
 * twenty-two references, five DTOLegalDoc objects, five strings, five BigDecimal amounts, three
 * dates, a dimensions object and a time period. None of the accessors reads or changes another
 * field, so the object is only as consistent as the code that fills it, and each property stays
 * null until its setter runs. Fields and accessors follow the same order, sorted by Java string
 * comparison.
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
public class DTOAggrUpdateEmpInfoLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * bankAccount is a plain String with no format or length check. An empty string and null are
	 * both stored as given.
	 */
	private java.lang.String bankAccount;
	/**
	 * basicFixedInsurance and basicVariableInsurance are two separate references, and setting one
	 * never touches the other.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData basicFixedInsurance;
	private com.alrito.common.flatobjects.EntityReferenceData basicVariableInsurance;
	/**
	 * Its property is calendar, unlike the hrCalendar property on the other lines in this package.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData calendar;
	private com.alrito.common.flatobjects.EntityReferenceData car;
	/**
	 * commencementDate, contractEndDate and licenseEnd are java.util.Date objects stored by
	 * reference. Nothing orders commencementDate before contractEndDate, and a caller that mutates
	 * a Date after passing it changes this line too.
	 */
	private java.util.Date commencementDate;
	private java.util.Date contractEndDate;
	/**
	 * dailySalary is not derived from salaryStructure or any other field. Each BigDecimal here
	 * keeps the exact object passed in, so 100 and 100.00 keep their different scales.
	 */
	private java.math.BigDecimal dailySalary;
	private com.alrito.common.flatobjects.EntityReferenceData departmentSection;
	/**
	 * dimensions holds a DTOGenericDimensions object rather than a reference. JAXB writes it as a
	 * nested element, and any change made through the returned object shows up here.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions;
	/**
	 * drivingLicense and drivingLicenseType are independent references, and nothing checks that
	 * the type matches the license.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData drivingLicense;
	private com.alrito.common.flatobjects.EntityReferenceData drivingLicenseType;
	/**
	 * empWorkPlace sorts before employee because uppercase W has a lower code point than lowercase
	 * l.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData empWorkPlace;
	/**
	 * employee is not required by this class. A line built without setEmployee still marshals,
	 * with the null property left out of the XML.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private com.alrito.common.flatobjects.EntityReferenceData employeeDepartment;
	/**
	 * employeeState is a free-form String, not an enumeration, so any text, including a misspelt
	 * state, is accepted.
	 */
	private java.lang.String employeeState;
	private com.alrito.common.flatobjects.EntityReferenceData ensuredLegalEntity;
	/**
	 * healthInsurance, passport, residency, socialInsurance and workLicense share the DTOLegalDoc
	 * type. Each is a separate object held by reference and returned as the same instance.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc healthInsurance;
	/**
	 * housingAllowanceType and housingDetails are set independently, as are the transport pair
	 * further down.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData housingAllowanceType;
	private com.alrito.common.flatobjects.EntityReferenceData housingDetails;
	/**
	 * jobPosition, organizationPosition, residencyPosition and superPosition are four distinct
	 * references with no rule linking them.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData jobPosition;
	/**
	 * jobTitle is a String kept apart from jobPosition, so changing the position does not update
	 * the title.
	 */
	private java.lang.String jobTitle;
	/**
	 * The uppercase ID suffix is kept, so the property name is laborID.
	 */
	private java.lang.String laborID;
	private java.util.Date licenseEnd;
	/**
	 * monthsForWorthPaidVacation is a BigDecimal, so a fractional count such as 1.5 is kept
	 * exactly rather than rounded.
	 */
	private java.math.BigDecimal monthsForWorthPaidVacation;
	/**
	 * orgaInsuranceId is a String, unlike the DTOLegalDoc insurance fields, so no nested structure
	 * travels with it.
	 */
	private java.lang.String orgaInsuranceId;
	private com.alrito.common.flatobjects.EntityReferenceData organizationPosition;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc passport;
	/**
	 * residency here is a DTOLegalDoc, whereas DTOAggrResidenceRenewReqLine uses a String of the
	 * same name, so values cannot be copied between the two properties directly.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc residency;
	private com.alrito.common.flatobjects.EntityReferenceData residencyPosition;
	/**
	 * salaryStructure is held as a BigDecimal amount rather than a reference, so it carries only a
	 * number.
	 */
	private java.math.BigDecimal salaryStructure;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc socialInsurance;
	private com.alrito.common.flatobjects.EntityReferenceData superPosition;
	/**
	 * supervisor and superPosition are separate references, so a line can name one without the
	 * other.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData supervisor;
	/**
	 * ticketClass, ticketValue, ticketsNumber and ticketsPeriod are four unrelated fields, and no
	 * total is computed from them. With ticketValue 250 and ticketsNumber 2, nothing here yields
	 * 500.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData ticketClass;
	private java.math.BigDecimal ticketValue;
	private java.math.BigDecimal ticketsNumber;
	/**
	 * ticketsPeriod is a DTOTimePeriod object, held and returned by reference like the other
	 * nested objects.
	 */
	private com.alrito.contracts.common.dtos.DTOTimePeriod ticketsPeriod;
	private com.alrito.common.flatobjects.EntityReferenceData transportDetails;
	private com.alrito.common.flatobjects.EntityReferenceData transportationAllowanceType;
	/**
	 * updateEmployeeInfo is stored like any other reference, and this class does not check it
	 * against the line's own data.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData updateEmployeeInfo;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc workLicense;

	public java.lang.String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(java.lang.String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBasicFixedInsurance() {
		return basicFixedInsurance;
	}

	public void setBasicFixedInsurance(com.alrito.common.flatobjects.EntityReferenceData basicFixedInsurance) {
		this.basicFixedInsurance = basicFixedInsurance;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBasicVariableInsurance() {
		return basicVariableInsurance;
	}

	public void setBasicVariableInsurance(com.alrito.common.flatobjects.EntityReferenceData basicVariableInsurance) {
		this.basicVariableInsurance = basicVariableInsurance;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCalendar() {
		return calendar;
	}

	public void setCalendar(com.alrito.common.flatobjects.EntityReferenceData calendar) {
		this.calendar = calendar;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCar() {
		return car;
	}

	public void setCar(com.alrito.common.flatobjects.EntityReferenceData car) {
		this.car = car;
	}

	public java.util.Date getCommencementDate() {
		return commencementDate;
	}

	public void setCommencementDate(java.util.Date commencementDate) {
		this.commencementDate = commencementDate;
	}

	public java.util.Date getContractEndDate() {
		return contractEndDate;
	}

	public void setContractEndDate(java.util.Date contractEndDate) {
		this.contractEndDate = contractEndDate;
	}

	public java.math.BigDecimal getDailySalary() {
		return dailySalary;
	}

	public void setDailySalary(java.math.BigDecimal dailySalary) {
		this.dailySalary = dailySalary;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDepartmentSection() {
		return departmentSection;
	}

	public void setDepartmentSection(com.alrito.common.flatobjects.EntityReferenceData departmentSection) {
		this.departmentSection = departmentSection;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDrivingLicense() {
		return drivingLicense;
	}

	public void setDrivingLicense(com.alrito.common.flatobjects.EntityReferenceData drivingLicense) {
		this.drivingLicense = drivingLicense;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDrivingLicenseType() {
		return drivingLicenseType;
	}

	public void setDrivingLicenseType(com.alrito.common.flatobjects.EntityReferenceData drivingLicenseType) {
		this.drivingLicenseType = drivingLicenseType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmpWorkPlace() {
		return empWorkPlace;
	}

	public void setEmpWorkPlace(com.alrito.common.flatobjects.EntityReferenceData empWorkPlace) {
		this.empWorkPlace = empWorkPlace;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployeeDepartment() {
		return employeeDepartment;
	}

	public void setEmployeeDepartment(com.alrito.common.flatobjects.EntityReferenceData employeeDepartment) {
		this.employeeDepartment = employeeDepartment;
	}

	public java.lang.String getEmployeeState() {
		return employeeState;
	}

	/**
	 * Any string is accepted; nothing trims it or normalises its case.
	 */
	public void setEmployeeState(java.lang.String employeeState) {
		this.employeeState = employeeState;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEnsuredLegalEntity() {
		return ensuredLegalEntity;
	}

	public void setEnsuredLegalEntity(com.alrito.common.flatobjects.EntityReferenceData ensuredLegalEntity) {
		this.ensuredLegalEntity = ensuredLegalEntity;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getHealthInsurance() {
		return healthInsurance;
	}

	public void setHealthInsurance(com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc healthInsurance) {
		this.healthInsurance = healthInsurance;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHousingAllowanceType() {
		return housingAllowanceType;
	}

	public void setHousingAllowanceType(com.alrito.common.flatobjects.EntityReferenceData housingAllowanceType) {
		this.housingAllowanceType = housingAllowanceType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHousingDetails() {
		return housingDetails;
	}

	public void setHousingDetails(com.alrito.common.flatobjects.EntityReferenceData housingDetails) {
		this.housingDetails = housingDetails;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getJobPosition() {
		return jobPosition;
	}

	public void setJobPosition(com.alrito.common.flatobjects.EntityReferenceData jobPosition) {
		this.jobPosition = jobPosition;
	}

	public java.lang.String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(java.lang.String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public java.lang.String getLaborID() {
		return laborID;
	}

	public void setLaborID(java.lang.String laborID) {
		this.laborID = laborID;
	}

	public java.util.Date getLicenseEnd() {
		return licenseEnd;
	}

	public void setLicenseEnd(java.util.Date licenseEnd) {
		this.licenseEnd = licenseEnd;
	}

	public java.math.BigDecimal getMonthsForWorthPaidVacation() {
		return monthsForWorthPaidVacation;
	}

	public void setMonthsForWorthPaidVacation(java.math.BigDecimal monthsForWorthPaidVacation) {
		this.monthsForWorthPaidVacation = monthsForWorthPaidVacation;
	}

	public java.lang.String getOrgaInsuranceId() {
		return orgaInsuranceId;
	}

	public void setOrgaInsuranceId(java.lang.String orgaInsuranceId) {
		this.orgaInsuranceId = orgaInsuranceId;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOrganizationPosition() {
		return organizationPosition;
	}

	public void setOrganizationPosition(com.alrito.common.flatobjects.EntityReferenceData organizationPosition) {
		this.organizationPosition = organizationPosition;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getPassport() {
		return passport;
	}

	public void setPassport(com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc passport) {
		this.passport = passport;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getResidency() {
		return residency;
	}

	public void setResidency(com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc residency) {
		this.residency = residency;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getResidencyPosition() {
		return residencyPosition;
	}

	public void setResidencyPosition(com.alrito.common.flatobjects.EntityReferenceData residencyPosition) {
		this.residencyPosition = residencyPosition;
	}

	public java.math.BigDecimal getSalaryStructure() {
		return salaryStructure;
	}

	/**
	 * Any BigDecimal is accepted, including zero and negative values.
	 */
	public void setSalaryStructure(java.math.BigDecimal salaryStructure) {
		this.salaryStructure = salaryStructure;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getSocialInsurance() {
		return socialInsurance;
	}

	public void setSocialInsurance(com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc socialInsurance) {
		this.socialInsurance = socialInsurance;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSuperPosition() {
		return superPosition;
	}

	public void setSuperPosition(com.alrito.common.flatobjects.EntityReferenceData superPosition) {
		this.superPosition = superPosition;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSupervisor() {
		return supervisor;
	}

	public void setSupervisor(com.alrito.common.flatobjects.EntityReferenceData supervisor) {
		this.supervisor = supervisor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTicketClass() {
		return ticketClass;
	}

	public void setTicketClass(com.alrito.common.flatobjects.EntityReferenceData ticketClass) {
		this.ticketClass = ticketClass;
	}

	public java.math.BigDecimal getTicketValue() {
		return ticketValue;
	}

	public void setTicketValue(java.math.BigDecimal ticketValue) {
		this.ticketValue = ticketValue;
	}

	public java.math.BigDecimal getTicketsNumber() {
		return ticketsNumber;
	}

	/**
	 * ticketsNumber accepts fractions such as 1.5 because it is a BigDecimal, not an integer type.
	 */
	public void setTicketsNumber(java.math.BigDecimal ticketsNumber) {
		this.ticketsNumber = ticketsNumber;
	}

	public com.alrito.contracts.common.dtos.DTOTimePeriod getTicketsPeriod() {
		return ticketsPeriod;
	}

	public void setTicketsPeriod(com.alrito.contracts.common.dtos.DTOTimePeriod ticketsPeriod) {
		this.ticketsPeriod = ticketsPeriod;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTransportDetails() {
		return transportDetails;
	}

	public void setTransportDetails(com.alrito.common.flatobjects.EntityReferenceData transportDetails) {
		this.transportDetails = transportDetails;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTransportationAllowanceType() {
		return transportationAllowanceType;
	}

	public void setTransportationAllowanceType(com.alrito.common.flatobjects.EntityReferenceData transportationAllowanceType) {
		this.transportationAllowanceType = transportationAllowanceType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getUpdateEmployeeInfo() {
		return updateEmployeeInfo;
	}

	public void setUpdateEmployeeInfo(com.alrito.common.flatobjects.EntityReferenceData updateEmployeeInfo) {
		this.updateEmployeeInfo = updateEmployeeInfo;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getWorkLicense() {
		return workLicense;
	}

	/**
	 * As with the other DTOLegalDoc setters, the passed object itself is stored, so later changes
	 * the caller makes to it are seen here.
	 */
	public void setWorkLicense(com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc workLicense) {
		this.workLicense = workLicense;
	}
}
