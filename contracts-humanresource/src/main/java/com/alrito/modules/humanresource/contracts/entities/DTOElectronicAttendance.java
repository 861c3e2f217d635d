/*
 * Records one attendance document on top of DocumentFileDTO: check-in and check-out times, a
 * location and accuracy text for each, device identity strings, one attachment, an employee
 * reference, a related-entity reference and a set of Boolean flags. Every property is a bare field
 * behind a getter and setter. The class enforces no pairing between them, such as checkOutAt being
 * set when checkedOut is TRUE.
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
public class DTOElectronicAttendance extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * A single DTOLargeData slot. It may be null and is not copied on get or set.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	/**
	 * Accuracy is kept as a String, not a number, so any comparison or arithmetic must parse it
	 * first.
	 */
	private java.lang.String attendanceAccuracy;
	/**
	 * Arrival and departure each have their own DTOAddress and accuracy pair. These sit in
	 * separate fields that can be set independently.
	 */
	private com.alrito.contracts.common.dtos.DTOAddress attendanceLocation;
	/**
	 * Both timestamps are mutable java.util.Date objects returned as stored. Nothing here checks
	 * that checkOutAt falls after checkInAt.
	 */
	private java.util.Date checkInAt;
	/**
	 * A Boolean wrapper like every other flag in this class, so null, TRUE and FALSE are distinct.
	 * Unboxing a null flag throws NullPointerException.
	 */
	private java.lang.Boolean checkMobileIdentifierBeforeSave;
	private java.util.Date checkOutAt;
	/**
	 * Stored independently of checkOutAt, so a TRUE value alongside a null checkOutAt is accepted.
	 */
	private java.lang.Boolean checkedOut;
	private java.lang.String departureAccuracy;
	private com.alrito.contracts.common.dtos.DTOAddress departureLocation;
	/**
	 * The three device strings and fromMobileDeviceId are stored side by side, with no check that
	 * they agree with one another.
	 */
	private java.lang.String deviceFingerprint;
	private java.lang.String deviceId;
	private java.lang.String deviceModel;
	/**
	 * Refers to the employee as EntityReferenceData. This DTO holds no other employee data.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * There is one flag per location, matching the split between attendanceLocation and
	 * departureLocation. Both default to null, not false.
	 */
	private java.lang.Boolean fakeAttendanceLocation;
	private java.lang.Boolean fakeDepartureLocation;
	/**
	 * Null until set, so a reader must handle unset separately from FALSE.
	 */
	private java.lang.Boolean forgotCheckIn;
	private java.lang.Boolean forgotCheckOut;
	private java.lang.String fromMobileDeviceId;
	/**
	 * An untyped link held as EntityReferenceData, null unless set.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData relatedTo;

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public java.lang.String getAttendanceAccuracy() {
		return attendanceAccuracy;
	}

	public void setAttendanceAccuracy(java.lang.String attendanceAccuracy) {
		this.attendanceAccuracy = attendanceAccuracy;
	}

	public com.alrito.contracts.common.dtos.DTOAddress getAttendanceLocation() {
		return attendanceLocation;
	}

	public void setAttendanceLocation(com.alrito.contracts.common.dtos.DTOAddress attendanceLocation) {
		this.attendanceLocation = attendanceLocation;
	}

	public java.util.Date getCheckInAt() {
		return checkInAt;
	}

	public void setCheckInAt(java.util.Date checkInAt) {
		this.checkInAt = checkInAt;
	}

	public java.lang.Boolean getCheckMobileIdentifierBeforeSave() {
		return checkMobileIdentifierBeforeSave;
	}

	public void setCheckMobileIdentifierBeforeSave(java.lang.Boolean checkMobileIdentifierBeforeSave) {
		this.checkMobileIdentifierBeforeSave = checkMobileIdentifierBeforeSave;
	}

	public java.util.Date getCheckOutAt() {
		return checkOutAt;
	}

	public void setCheckOutAt(java.util.Date checkOutAt) {
		this.checkOutAt = checkOutAt;
	}

	public java.lang.Boolean getCheckedOut() {
		return checkedOut;
	}

	public void setCheckedOut(java.lang.Boolean checkedOut) {
		this.checkedOut = checkedOut;
	}

	public java.lang.String getDepartureAccuracy() {
		return departureAccuracy;
	}

	public void setDepartureAccuracy(java.lang.String departureAccuracy) {
		this.departureAccuracy = departureAccuracy;
	}

	public com.alrito.contracts.common.dtos.DTOAddress getDepartureLocation() {
		return departureLocation;
	}

	public void setDepartureLocation(com.alrito.contracts.common.dtos.DTOAddress departureLocation) {
		this.departureLocation = departureLocation;
	}

	public java.lang.String getDeviceFingerprint() {
		return deviceFingerprint;
	}

	public void setDeviceFingerprint(java.lang.String deviceFingerprint) {
		this.deviceFingerprint = deviceFingerprint;
	}

	public java.lang.String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(java.lang.String deviceId) {
		this.deviceId = deviceId;
	}

	public java.lang.String getDeviceModel() {
		return deviceModel;
	}

	public void setDeviceModel(java.lang.String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.lang.Boolean getFakeAttendanceLocation() {
		return fakeAttendanceLocation;
	}

	public void setFakeAttendanceLocation(java.lang.Boolean fakeAttendanceLocation) {
		this.fakeAttendanceLocation = fakeAttendanceLocation;
	}

	public java.lang.Boolean getFakeDepartureLocation() {
		return fakeDepartureLocation;
	}

	public void setFakeDepartureLocation(java.lang.Boolean fakeDepartureLocation) {
		this.fakeDepartureLocation = fakeDepartureLocation;
	}

	public java.lang.Boolean getForgotCheckIn() {
		return forgotCheckIn;
	}

	public void setForgotCheckIn(java.lang.Boolean forgotCheckIn) {
		this.forgotCheckIn = forgotCheckIn;
	}

	public java.lang.Boolean getForgotCheckOut() {
		return forgotCheckOut;
	}

	public void setForgotCheckOut(java.lang.Boolean forgotCheckOut) {
		this.forgotCheckOut = forgotCheckOut;
	}

	public java.lang.String getFromMobileDeviceId() {
		return fromMobileDeviceId;
	}

	public void setFromMobileDeviceId(java.lang.String fromMobileDeviceId) {
		this.fromMobileDeviceId = fromMobileDeviceId;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRelatedTo() {
		return relatedTo;
	}

	public void setRelatedTo(com.alrito.common.flatobjects.EntityReferenceData relatedTo) {
		this.relatedTo = relatedTo;
	}
}
