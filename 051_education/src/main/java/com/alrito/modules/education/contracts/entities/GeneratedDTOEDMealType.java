/*
 * Holds one meal type as a serializable transfer object bound to XML by JAXB, adding to
 * MasterFileDTO two decimal amounts, seven weekday flags, three Date values, seven entity
 * references and a priority. Each field is private and is read and written only through its getter
 * and setter, which is how JAXB's property access reaches it. Setters store what they are given
 * with no checks, and the class is abstract, so a concrete subclass is needed to create an
 * instance.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Silences the missing serialVersionUID warning, so the UID is computed from the class shape and
 * adding or renaming a member can stop earlier serialized data from deserializing.
 */
@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDMealType extends MasterFileDTO implements Serializable {

	/**
	 * BigDecimal keeps its scale, so 5.0 and 5.00 differ under equals while compareTo returns 0;
	 * compare amounts with compareTo.
	 */
	private BigDecimal allowanceValue;
	private BigDecimal mealCost;
	/**
	 * Boxed flags allow null as a third state besides true and false, and unboxing a null flag,
	 * for example in an if condition, throws NullPointerException.
	 */
	private java.lang.Boolean friday;
	private java.lang.Boolean monday;
	private java.lang.Boolean saturday;
	private java.lang.Boolean sunday;
	private java.lang.Boolean thursday;
	private java.lang.Boolean tuesday;
	private java.lang.Boolean wednesday;
	/**
	 * Date is mutable and is stored and returned as the same reference, so changing a Date after
	 * setting it or after getting it also changes this object.
	 */
	private java.util.Date deliveryTime;
	private java.util.Date fromTime;
	private java.util.Date toTime;
	/**
	 * These references are held exactly as given; nothing here checks that a from value and its
	 * matching to value agree or are both set.
	 */
	private EntityReferenceData criteriaDefinition;
	private EntityReferenceData fromEmpDepartment;
	private EntityReferenceData fromEmployee;
	private EntityReferenceData fromPostion;
	private EntityReferenceData toEmpDepartment;
	private EntityReferenceData toEmployee;
	private EntityReferenceData toPostion;
	/**
	 * Boxed Long, so null stays distinct from 0 and must be handled before unboxing for arithmetic
	 * or sorting.
	 */
	private java.lang.Long priority;

	public BigDecimal getAllowanceValue() {
		return this.allowanceValue;
	}

	public BigDecimal getMealCost() {
		return this.mealCost;
	}

	public java.lang.Boolean getFriday() {
		return this.friday;
	}

	public java.lang.Boolean getMonday() {
		return this.monday;
	}

	public java.lang.Boolean getSaturday() {
		return this.saturday;
	}

	public java.lang.Boolean getSunday() {
		return this.sunday;
	}

	public java.lang.Boolean getThursday() {
		return this.thursday;
	}

	public java.lang.Boolean getTuesday() {
		return this.tuesday;
	}

	public java.lang.Boolean getWednesday() {
		return this.wednesday;
	}

	public java.util.Date getDeliveryTime() {
		return this.deliveryTime;
	}

	public java.util.Date getFromTime() {
		return this.fromTime;
	}

	public java.util.Date getToTime() {
		return this.toTime;
	}

	public EntityReferenceData getCriteriaDefinition() {
		return this.criteriaDefinition;
	}

	public EntityReferenceData getFromEmpDepartment() {
		return this.fromEmpDepartment;
	}

	public EntityReferenceData getFromEmployee() {
		return this.fromEmployee;
	}

	public EntityReferenceData getFromPostion() {
		return this.fromPostion;
	}

	public EntityReferenceData getToEmpDepartment() {
		return this.toEmpDepartment;
	}

	public EntityReferenceData getToEmployee() {
		return this.toEmployee;
	}

	public EntityReferenceData getToPostion() {
		return this.toPostion;
	}

	public java.lang.Long getPriority() {
		return this.priority;
	}

	public void setAllowanceValue(BigDecimal allowanceValue) {
		this.allowanceValue = allowanceValue;
	}

	public void setCriteriaDefinition(EntityReferenceData criteriaDefinition) {
		this.criteriaDefinition = criteriaDefinition;
	}

	public void setDeliveryTime(java.util.Date deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public void setFriday(java.lang.Boolean friday) {
		this.friday = friday;
	}

	public void setFromEmpDepartment(EntityReferenceData fromEmpDepartment) {
		this.fromEmpDepartment = fromEmpDepartment;
	}

	public void setFromEmployee(EntityReferenceData fromEmployee) {
		this.fromEmployee = fromEmployee;
	}

	public void setFromPostion(EntityReferenceData fromPostion) {
		this.fromPostion = fromPostion;
	}

	public void setFromTime(java.util.Date fromTime) {
		this.fromTime = fromTime;
	}

	public void setMealCost(BigDecimal mealCost) {
		this.mealCost = mealCost;
	}

	public void setMonday(java.lang.Boolean monday) {
		this.monday = monday;
	}

	public void setPriority(java.lang.Long priority) {
		this.priority = priority;
	}

	public void setSaturday(java.lang.Boolean saturday) {
		this.saturday = saturday;
	}

	public void setSunday(java.lang.Boolean sunday) {
		this.sunday = sunday;
	}

	public void setThursday(java.lang.Boolean thursday) {
		this.thursday = thursday;
	}

	public void setToEmpDepartment(EntityReferenceData toEmpDepartment) {
		this.toEmpDepartment = toEmpDepartment;
	}

	public void setToEmployee(EntityReferenceData toEmployee) {
		this.toEmployee = toEmployee;
	}

	public void setToPostion(EntityReferenceData toPostion) {
		this.toPostion = toPostion;
	}

	public void setToTime(java.util.Date toTime) {
		this.toTime = toTime;
	}

	public void setTuesday(java.lang.Boolean tuesday) {
		this.tuesday = tuesday;
	}

	public void setWednesday(java.lang.Boolean wednesday) {
		this.wednesday = wednesday;
	}
}
