/*
 * Holds a document on top of DocumentFileDTO with these members: five attachment slots, five
 * numbered description strings and five numbered BigDecimal values; EntityReferenceData references
 * to an employee, an evaluator, a department, an evaluation type, an elements group, and an HR
 * calendar, period and year; a final percentage; and two line lists of detail rows and
 * recommendation rows. Every member is stored as given and none is computed from another. So,
 * within this class, finalPercentage does not follow from the detail rows or from n6 to n10.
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
public class DTOEmployeeEvaluationReq extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Five fixed attachment slots instead of a list. Adding a sixth needs a new field plus a new
	 * getter and setter pair, since binding here goes through properties.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;
	/**
	 * Numbered 6 to 10 and declared with 10 first. Each number is a separate String property, so
	 * they are read and set one by one, not as a collection.
	 */
	private java.lang.String description10;
	private java.lang.String description6;
	private java.lang.String description7;
	private java.lang.String description8;
	private java.lang.String description9;
	/**
	 * The detail rows and the recommendations list each start empty. Their setters replace the
	 * list rather than merge into it.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEmployeeEvaluationReqLine> details = new java.util.ArrayList<>();
	/**
	 * These references are plain EntityReferenceData values. Nothing here checks that employee and
	 * evaluator differ or that employeeDepartment matches the employee.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData elementsGroup;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private com.alrito.common.flatobjects.EntityReferenceData employeeDepartment;
	private com.alrito.common.flatobjects.EntityReferenceData evaluationType;
	private com.alrito.common.flatobjects.EntityReferenceData evaluator;
	/**
	 * Stored as given rather than summed from the detail rows. The class fixes no range, so do not
	 * assume 0 to 100 without checking.
	 */
	private java.math.BigDecimal finalPercentage;
	/**
	 * Calendar, period and year are three separate references, with no check that the period
	 * belongs to the year or the calendar.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData hrCalendar;
	private com.alrito.common.flatobjects.EntityReferenceData hrPeriod;
	private com.alrito.common.flatobjects.EntityReferenceData hrYear;
	/**
	 * Five numeric slots that follow the same 6 to 10 numbering as the descriptions. Each is a
	 * nullable BigDecimal, and BigDecimal.equals counts scale, so 1.0 and 1.00 differ.
	 */
	private java.math.BigDecimal n10;
	private java.math.BigDecimal n6;
	private java.math.BigDecimal n7;
	private java.math.BigDecimal n8;
	private java.math.BigDecimal n9;
	/**
	 * A second line list with its own row type. getRecommendations returns the live list, so rows
	 * added to it are part of this DTO.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEvaluationReqRecommendationLine> recommendations = new java.util.ArrayList<>();

	/**
	 * Returns the stored DTOLargeData itself. The same holds for all five attachment getters and
	 * setters: no copy is made.
	 */
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
		return attachment5;
	}

	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public java.lang.String getDescription10() {
		return description10;
	}

	public void setDescription10(java.lang.String description10) {
		this.description10 = description10;
	}

	public java.lang.String getDescription6() {
		return description6;
	}

	public void setDescription6(java.lang.String description6) {
		this.description6 = description6;
	}

	public java.lang.String getDescription7() {
		return description7;
	}

	public void setDescription7(java.lang.String description7) {
		this.description7 = description7;
	}

	public java.lang.String getDescription8() {
		return description8;
	}

	public void setDescription8(java.lang.String description8) {
		this.description8 = description8;
	}

	public java.lang.String getDescription9() {
		return description9;
	}

	public void setDescription9(java.lang.String description9) {
		this.description9 = description9;
	}

	/**
	 * Returns the list held in the field, which is null only after setDetails(null).
	 */
	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEmployeeEvaluationReqLine> getDetails() {
		return details;
	}

	/**
	 * Keeps the caller's list object, so later changes the caller makes to it appear in this DTO.
	 */
	public void setDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEmployeeEvaluationReqLine> details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getElementsGroup() {
		return elementsGroup;
	}

	public void setElementsGroup(com.alrito.common.flatobjects.EntityReferenceData elementsGroup) {
		this.elementsGroup = elementsGroup;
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

	public com.alrito.common.flatobjects.EntityReferenceData getEvaluationType() {
		return evaluationType;
	}

	public void setEvaluationType(com.alrito.common.flatobjects.EntityReferenceData evaluationType) {
		this.evaluationType = evaluationType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEvaluator() {
		return evaluator;
	}

	public void setEvaluator(com.alrito.common.flatobjects.EntityReferenceData evaluator) {
		this.evaluator = evaluator;
	}

	/**
	 * Returns null until setFinalPercentage is called. Compare results with compareTo when scale
	 * may differ.
	 */
	public java.math.BigDecimal getFinalPercentage() {
		return finalPercentage;
	}

	public void setFinalPercentage(java.math.BigDecimal finalPercentage) {
		this.finalPercentage = finalPercentage;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHrCalendar() {
		return hrCalendar;
	}

	public void setHrCalendar(com.alrito.common.flatobjects.EntityReferenceData hrCalendar) {
		this.hrCalendar = hrCalendar;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHrPeriod() {
		return hrPeriod;
	}

	public void setHrPeriod(com.alrito.common.flatobjects.EntityReferenceData hrPeriod) {
		this.hrPeriod = hrPeriod;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHrYear() {
		return hrYear;
	}

	public void setHrYear(com.alrito.common.flatobjects.EntityReferenceData hrYear) {
		this.hrYear = hrYear;
	}

	/**
	 * JAXB and bean tools see this as property n10, a name taken from the getter.
	 */
	public java.math.BigDecimal getN10() {
		return n10;
	}

	public void setN10(java.math.BigDecimal n10) {
		this.n10 = n10;
	}

	public java.math.BigDecimal getN6() {
		return n6;
	}

	public void setN6(java.math.BigDecimal n6) {
		this.n6 = n6;
	}

	public java.math.BigDecimal getN7() {
		return n7;
	}

	public void setN7(java.math.BigDecimal n7) {
		this.n7 = n7;
	}

	public java.math.BigDecimal getN8() {
		return n8;
	}

	public void setN8(java.math.BigDecimal n8) {
		this.n8 = n8;
	}

	public java.math.BigDecimal getN9() {
		return n9;
	}

	public void setN9(java.math.BigDecimal n9) {
		this.n9 = n9;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEvaluationReqRecommendationLine> getRecommendations() {
		return recommendations;
	}

	/**
	 * Follows the same reference rule as setDetails: the passed list becomes this DTO's list.
	 */
	public void setRecommendations(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEvaluationReqRecommendationLine> recommendations) {
		this.recommendations = recommendations;
	}
}
