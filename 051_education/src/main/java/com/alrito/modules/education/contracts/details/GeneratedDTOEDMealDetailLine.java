/*
 * Holds one meal allowance entry as plain data: a student and a meal type by reference, an
 * allowanceType string, and a period from fromDate to toDate. These sit on top of the inherited
 * detail-line fields, and JAXB binds each through its public accessors.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOEDMealDetailLine extends DTODetailLineWithAdditional implements Serializable {


	/**
	 * Nothing checks that fromDate comes before toDate or that either date is set, so an open or
	 * reversed period is stored as given.
	 */
	private Date fromDate;
	private Date toDate;
	private EntityReferenceData mealType;
	private EntityReferenceData student;
	private String allowanceType;

	public Date getFromDate(){
		return this.fromDate;
	}

	public Date getToDate(){
		return this.toDate;
	}

	public EntityReferenceData getMealType(){
		return this.mealType;
	}

	public EntityReferenceData getStudent(){
		return this.student;
	}

	public String getAllowanceType(){
		return this.allowanceType;
	}

	public void setAllowanceType(String aValue){
		allowanceType = aValue;
	}

	public void setFromDate(Date aValue){
		fromDate = aValue;
	}

	public void setMealType(EntityReferenceData aValue){
		mealType = aValue;
	}

	public void setStudent(EntityReferenceData aValue){
		student = aValue;
	}

	public void setToDate(Date aValue){
		toDate = aValue;
	}
}
