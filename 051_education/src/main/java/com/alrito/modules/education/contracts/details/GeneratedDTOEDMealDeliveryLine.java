/*
 * Holds one meal delivery record as plain data: references to a student and a meal type, a
 * BigDecimal cost, a delivery date and a delivery time, and two status strings, all added to the
 * inherited detail-line fields. Each value is stored and returned unchanged, and JAXB binds it
 * through its public getter/setter pair.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOEDMealDeliveryLine extends DTODetailLineWithAdditional implements Serializable {


	private BigDecimal cost;
	/**
	 * deliveryDate and deliveryTime are separate mutable Date objects returned by reference.
	 * Nothing here merges them or keeps their calendar days consistent.
	 */
	private Date deliveryDate;
	private Date deliveryTime;
	private EntityReferenceData mealType;
	private EntityReferenceData student;
	/**
	 * deliveryStatus and status are free strings with no allowed values enforced here, and setting
	 * one never changes the other.
	 */
	private String deliveryStatus;
	private String status;

	public BigDecimal getCost(){
		return this.cost;
	}

	public Date getDeliveryDate(){
		return this.deliveryDate;
	}

	public Date getDeliveryTime(){
		return this.deliveryTime;
	}

	public EntityReferenceData getMealType(){
		return this.mealType;
	}

	public EntityReferenceData getStudent(){
		return this.student;
	}

	public String getDeliveryStatus(){
		return this.deliveryStatus;
	}

	public String getStatus(){
		return this.status;
	}


	public void setCost(BigDecimal cost){
		this.cost = cost;
	}

	public void setDeliveryDate(Date deliveryDate){
		this.deliveryDate = deliveryDate;
	}

	public void setDeliveryStatus(String deliveryStatus){
		this.deliveryStatus = deliveryStatus;
	}

	public void setDeliveryTime(Date deliveryTime){
		this.deliveryTime = deliveryTime;
	}

	public void setMealType(EntityReferenceData mealType){
		this.mealType = mealType;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public void setStudent(EntityReferenceData student){
		this.student = student;
	}
}
