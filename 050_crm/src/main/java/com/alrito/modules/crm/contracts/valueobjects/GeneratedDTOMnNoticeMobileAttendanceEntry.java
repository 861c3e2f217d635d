/*
 * Records one mobile attendance entry as a serializable bean that JAXB can bind, extending
 * DTOLocalEntity. It stores check-in and check-out times, arrival and departure addresses with
 * their accuracy text, flags about those locations and a forgotten checkout, total time and hours,
 * and references to an mnNotice and a responsible employee. Nothing is computed: setting checkInAt
 * or checkOutAt does not update either total, so whoever fills the entry must keep them
 * consistent.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOMnNoticeMobileAttendanceEntry extends DTOLocalEntity implements Serializable {
	
	/**
	 * The total appears twice, as a BigDecimal here and as a Date in attendanceTotalTime; neither
	 * is derived from the other or from the check-in and check-out times.
	 */
	private java.math.BigDecimal attendanceTotalHours;
	private Boolean fakeAttendanceLocation;
	private Boolean fakeDepartureLocation;
	private Boolean forgotCheckout;
	private com.alrito.contracts.common.dtos.DTOAddress attendanceLocation;
	private com.alrito.contracts.common.dtos.DTOAddress departureLocation;
	/**
	 * The Date setters store the caller's object itself, so changing that Date afterwards also
	 * changes this entry; nothing checks that checkOutAt follows checkInAt or that either is set.
	 */
	private Date attendanceTotalTime;
	private Date checkInAt;
	private Date checkOutAt;
	private Date creationDate;
	private EntityReferenceData mnNotice;
	private EntityReferenceData responsibleEmployee;
	/**
	 * Accuracy values are strings, not numbers, so comparing them needs parsing by the caller.
	 */
	private String attendanceAccuracy;
	private String departureAccuracy;


	public java.math.BigDecimal getAttendanceTotalHours(){
		return this.attendanceTotalHours;
	}
	public Boolean getFakeAttendanceLocation(){
		return this.fakeAttendanceLocation;
	}
	public Boolean getFakeDepartureLocation(){
		return this.fakeDepartureLocation;
	}
	public Boolean getForgotCheckout(){
		return this.forgotCheckout;
	}
	public com.alrito.contracts.common.dtos.DTOAddress getAttendanceLocation(){
		return this.attendanceLocation;
	}
	public com.alrito.contracts.common.dtos.DTOAddress getDepartureLocation(){
		return this.departureLocation;
	}
	public Date getAttendanceTotalTime(){
		return this.attendanceTotalTime;
	}
	public Date getCheckInAt(){
		return this.checkInAt;
	}
	public Date getCheckOutAt(){
		return this.checkOutAt;
	}
	public Date getCreationDate(){
		return this.creationDate;
	}
	public EntityReferenceData getMnNotice(){
		return this.mnNotice;
	}
	public EntityReferenceData getResponsibleEmployee(){
		return this.responsibleEmployee;
	}
	public String getAttendanceAccuracy(){
		return this.attendanceAccuracy;
	}
	public String getDepartureAccuracy(){
		return this.departureAccuracy;
	}

	public void setAttendanceAccuracy(String attendanceAccuracy){
		this.attendanceAccuracy = attendanceAccuracy;
	}
	public void setAttendanceLocation(com.alrito.contracts.common.dtos.DTOAddress attendanceLocation){
		this.attendanceLocation = attendanceLocation;
	}
	public void setAttendanceTotalHours(java.math.BigDecimal attendanceTotalHours){
		this.attendanceTotalHours = attendanceTotalHours;
	}
	public void setAttendanceTotalTime(Date attendanceTotalTime){
		this.attendanceTotalTime = attendanceTotalTime;
	}
	public void setCheckInAt(Date checkInAt){
		this.checkInAt = checkInAt;
	}
	public void setCheckOutAt(Date checkOutAt){
		this.checkOutAt = checkOutAt;
	}
	public void setCreationDate(Date creationDate){
		this.creationDate = creationDate;
	}
	public void setDepartureAccuracy(String departureAccuracy){
		this.departureAccuracy = departureAccuracy;
	}
	public void setDepartureLocation(com.alrito.contracts.common.dtos.DTOAddress departureLocation){
		this.departureLocation = departureLocation;
	}
	public void setFakeAttendanceLocation(Boolean fakeAttendanceLocation){
		this.fakeAttendanceLocation = fakeAttendanceLocation;
	}
	public void setFakeDepartureLocation(Boolean fakeDepartureLocation){
		this.fakeDepartureLocation = fakeDepartureLocation;
	}
	public void setForgotCheckout(Boolean forgotCheckout){
		this.forgotCheckout = forgotCheckout;
	}
	public void setMnNotice(EntityReferenceData mnNotice){
		this.mnNotice = mnNotice;
	}
	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee){
		this.responsibleEmployee = responsibleEmployee;
	}
}
