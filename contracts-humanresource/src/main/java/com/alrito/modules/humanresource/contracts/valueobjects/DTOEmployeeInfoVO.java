/*
 * Gathers an employee's details into one transfer object. It holds references to position,
 * department, calendar, insurance, housing, transport, car and ticket entities, along with several
 * BigDecimal amounts, a job title, generic dimensions and two lists of offer lines. It has no
 * logic, and each accessor reads or writes one field. Only the two lists start non-null, so a
 * reader must handle null for every other field, including the numeric ones, which are not
 * defaulted to zero.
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
public class DTOEmployeeInfoVO implements java.io.Serializable {
	/**
	 * basicFixedInsurance and basicVariableInsurance are two separate references, and setting one
	 * never fills the other.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData basicFixedInsurance;
	private com.alrito.common.flatobjects.EntityReferenceData basicVariableInsurance;
	/**
	 * calendar is a reference to another entity, not the dates themselves.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData calendar;
	private com.alrito.common.flatobjects.EntityReferenceData car;
	/**
	 * dailySalary is a BigDecimal, so an amount like 123.45 keeps its exact decimal digits. Its
	 * scale is whatever the setter is given.
	 */
	private java.math.BigDecimal dailySalary;
	/**
	 * The dimensions come as one DTOGenericDimensions object from the commonbasic contracts, held
	 * by reference.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions;
	/**
	 * Starts as an empty ArrayList, so getElementLines returns an empty list, not null, until
	 * setElementLines replaces it, possibly with null. The getter hands out the live list, so a
	 * caller that adds to it changes this object.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOOfferElementUpdateLine> elementLines = new java.util.ArrayList<>();
	/**
	 * empWorkPlace, employeeDepartment and organizationPosition are independent references, and
	 * the class does not derive one from another.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData empWorkPlace;
	private com.alrito.common.flatobjects.EntityReferenceData employeeDepartment;
	/**
	 * ensuredLegalEntity is a reference like the others and starts null.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData ensuredLegalEntity;
	/**
	 * Each allowance type reference is separate from its details reference: housingAllowanceType
	 * from housingDetails, and transportationAllowanceType from transportDetails.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData housingAllowanceType;
	private com.alrito.common.flatobjects.EntityReferenceData housingDetails;
	/**
	 * jobPosition is a reference, while jobTitle below is plain text. The two are stored
	 * separately, and nothing keeps them in step.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData jobPosition;
	private java.lang.String jobTitle;
	/**
	 * A BigDecimal count of months, so a value such as 1.5 is kept as it is.
	 */
	private java.math.BigDecimal monthsForWorthPaidVacation;
	private com.alrito.common.flatobjects.EntityReferenceData organizationPosition;
	/**
	 * salaryStructure is held as a BigDecimal number, not as an entity reference like most fields
	 * here.
	 */
	private java.math.BigDecimal salaryStructure;
	/**
	 * superPosition is a separate reference from organizationPosition and jobPosition.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData superPosition;
	/**
	 * Ticket data is spread over four fields (the class reference, the value, the count and the
	 * period), and each is set on its own.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData ticketClass;
	private java.math.BigDecimal ticketValue;
	/**
	 * ticketsNumber is a BigDecimal rather than an integer type, so fractional counts pass through
	 * unchanged.
	 */
	private java.math.BigDecimal ticketsNumber;
	/**
	 * ticketsPeriod is a DTOTimePeriod from the common contracts, stored by reference.
	 */
	private com.alrito.contracts.common.dtos.DTOTimePeriod ticketsPeriod;
	private com.alrito.common.flatobjects.EntityReferenceData transportDetails;
	private com.alrito.common.flatobjects.EntityReferenceData transportationAllowanceType;
	/**
	 * Like elementLines, this starts as an empty list, and the getter returns that same list.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOOfferVacationUpdateLine> vacationLines = new java.util.ArrayList<>();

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

	public java.math.BigDecimal getDailySalary() {
		return dailySalary;
	}

	public void setDailySalary(java.math.BigDecimal dailySalary) {
		this.dailySalary = dailySalary;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOOfferElementUpdateLine> getElementLines() {
		return elementLines;
	}

	public void setElementLines(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOOfferElementUpdateLine> elementLines) {
		this.elementLines = elementLines;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmpWorkPlace() {
		return empWorkPlace;
	}

	public void setEmpWorkPlace(com.alrito.common.flatobjects.EntityReferenceData empWorkPlace) {
		this.empWorkPlace = empWorkPlace;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployeeDepartment() {
		return employeeDepartment;
	}

	public void setEmployeeDepartment(com.alrito.common.flatobjects.EntityReferenceData employeeDepartment) {
		this.employeeDepartment = employeeDepartment;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEnsuredLegalEntity() {
		return ensuredLegalEntity;
	}

	public void setEnsuredLegalEntity(com.alrito.common.flatobjects.EntityReferenceData ensuredLegalEntity) {
		this.ensuredLegalEntity = ensuredLegalEntity;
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

	public java.math.BigDecimal getMonthsForWorthPaidVacation() {
		return monthsForWorthPaidVacation;
	}

	public void setMonthsForWorthPaidVacation(java.math.BigDecimal monthsForWorthPaidVacation) {
		this.monthsForWorthPaidVacation = monthsForWorthPaidVacation;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOrganizationPosition() {
		return organizationPosition;
	}

	public void setOrganizationPosition(com.alrito.common.flatobjects.EntityReferenceData organizationPosition) {
		this.organizationPosition = organizationPosition;
	}

	public java.math.BigDecimal getSalaryStructure() {
		return salaryStructure;
	}

	public void setSalaryStructure(java.math.BigDecimal salaryStructure) {
		this.salaryStructure = salaryStructure;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSuperPosition() {
		return superPosition;
	}

	public void setSuperPosition(com.alrito.common.flatobjects.EntityReferenceData superPosition) {
		this.superPosition = superPosition;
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

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOOfferVacationUpdateLine> getVacationLines() {
		return vacationLines;
	}

	/**
	 * Replacing the list drops the one created with the object, and passing null makes
	 * getVacationLines return null.
	 */
	public void setVacationLines(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOOfferVacationUpdateLine> vacationLines) {
		this.vacationLines = vacationLines;
	}
}
