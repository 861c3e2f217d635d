/*
 * Carries, on top of the common detail line, a check-in flag, three addresses, a from, a move and
 * a to moment each stored as separate date, date-time and time values, three entity references and
 * a delivery line id. It does no logic: every value is set and read on its own, so the date, time
 * and date-time of one moment are never combined or checked against each other here. JAXB maps
 * each property through its getter and setter pair, including isCheckIn, whose accessors are
 * getIsCheckIn and setIsCheckIn.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMobDeliveryTimeCheckLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements java.io.Serializable {

	/**
	 * The get-prefixed accessor gives this Boolean wrapper the JAXB property name isCheckIn. A
	 * null value means the flag was never set, and unboxing it to boolean throws a
	 * NullPointerException.
	 */
	private java.lang.Boolean isCheckIn;
	/**
	 * Three independent address slots; any of them may be null, and each setter keeps the passed
	 * DTOAddress object itself.
	 */
	private com.alrito.contracts.common.dtos.DTOAddress attendanceLocation;
	private com.alrito.contracts.common.dtos.DTOAddress departureLocation;
	private com.alrito.contracts.common.dtos.DTOAddress moveLocation;
	/**
	 * Each of the from, move and to moments has three separate Date fields. Setting fromDate, for
	 * example, leaves fromDateTime and fromTime untouched, so the three agree only if a caller
	 * sets all of them.
	 */
	private java.util.Date fromDate;
	private java.util.Date fromDateTime;
	private java.util.Date fromTime;
	private java.util.Date moveDate;
	private java.util.Date moveDateTime;
	private java.util.Date moveTime;
	private java.util.Date toDate;
	private java.util.Date toDateTime;
	private java.util.Date toTime;
	/**
	 * The courier, deliverTo and mobDoc references are stored as passed, with no lookup or check
	 * that they exist.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData courier;
	private com.alrito.common.flatobjects.EntityReferenceData deliverTo;
	private com.alrito.common.flatobjects.EntityReferenceData mobDoc;
	/**
	 * Delivery line id kept as a String; nothing here checks its format or that it matches a line.
	 */
	private java.lang.String deliveryLineId;
	
	/**
	 * Empty no-argument constructor: every field, including isCheckIn, starts as null.
	 */
	public GeneratedDTOMobDeliveryTimeCheckLine(){

	}

	public java.lang.Boolean getIsCheckIn(){
		return this.isCheckIn;
	}
	public com.alrito.contracts.common.dtos.DTOAddress getAttendanceLocation(){
		return this.attendanceLocation;
	}
	public com.alrito.contracts.common.dtos.DTOAddress getDepartureLocation(){
		return this.departureLocation;
	}
	public com.alrito.contracts.common.dtos.DTOAddress getMoveLocation(){
		return this.moveLocation;
	}
	public java.util.Date getFromDate(){
		return this.fromDate;
	}
	public java.util.Date getFromDateTime(){
		return this.fromDateTime;
	}
	public java.util.Date getFromTime(){
		return this.fromTime;
	}
	public java.util.Date getMoveDate(){
		return this.moveDate;
	}
	public java.util.Date getMoveDateTime(){
		return this.moveDateTime;
	}
	public java.util.Date getMoveTime(){
		return this.moveTime;
	}
	public java.util.Date getToDate(){
		return this.toDate;
	}
	public java.util.Date getToDateTime(){
		return this.toDateTime;
	}
	public java.util.Date getToTime(){
		return this.toTime;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getCourier(){
		return this.courier;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getDeliverTo(){
		return this.deliverTo;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getMobDoc(){
		return this.mobDoc;
	}
	public java.lang.String getDeliveryLineId(){
		return this.deliveryLineId;
	}

	/**
	 * Setters run in alphabetical rather than field order and assign the argument directly. Date
	 * arguments are mutable and are not copied, so a caller who later changes one alters this line
	 * too.
	 */
	public void setAttendanceLocation(com.alrito.contracts.common.dtos.DTOAddress attendanceLocation){
		 this.attendanceLocation = attendanceLocation;
	}
	public void setCourier(com.alrito.common.flatobjects.EntityReferenceData courier){
		 this.courier = courier;
	}
	public void setDeliverTo(com.alrito.common.flatobjects.EntityReferenceData deliverTo){
		 this.deliverTo = deliverTo;
	}
	public void setDeliveryLineId(java.lang.String deliveryLineId){
		 this.deliveryLineId = deliveryLineId;
	}
	public void setDepartureLocation(com.alrito.contracts.common.dtos.DTOAddress departureLocation){
		 this.departureLocation = departureLocation;
	}
	public void setFromDate(java.util.Date fromDate){
		 this.fromDate = fromDate;
	}
	public void setFromDateTime(java.util.Date fromDateTime){
		 this.fromDateTime = fromDateTime;
	}
	public void setFromTime(java.util.Date fromTime){
		 this.fromTime = fromTime;
	}
	public void setIsCheckIn(java.lang.Boolean isCheckIn){
		 this.isCheckIn = isCheckIn;
	}
	public void setMobDoc(com.alrito.common.flatobjects.EntityReferenceData mobDoc){
		 this.mobDoc = mobDoc;
	}
	public void setMoveDate(java.util.Date moveDate){
		 this.moveDate = moveDate;
	}
	public void setMoveDateTime(java.util.Date moveDateTime){
		 this.moveDateTime = moveDateTime;
	}
	public void setMoveLocation(com.alrito.contracts.common.dtos.DTOAddress moveLocation){
		 this.moveLocation = moveLocation;
	}
	public void setMoveTime(java.util.Date moveTime){
		 this.moveTime = moveTime;
	}
	public void setToDate(java.util.Date toDate){
		 this.toDate = toDate;
	}
	public void setToDateTime(java.util.Date toDateTime){
		 this.toDateTime = toDateTime;
	}
	public void setToTime(java.util.Date toTime){
		 this.toTime = toTime;
	}
	
}
