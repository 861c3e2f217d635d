/*
 * Serializable request describing one attendance check against mnNoticeId. It has two matching
 * sets of fields, one for attendance and one for departure: address, time, latitude, longitude and
 * accuracy. Every one of these is a String, so no parsing, range or format check happens here, and
 * the receiver must convert and validate them. Four Boolean flags record checkedOut,
 * forgetCheckOut and whether each location was marked fake.
 */
package com.alrito.modules.crm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class MnMobileAttendanceCheckRequest implements Serializable {

	private String mnNoticeId;
	private String attendanceAddress;
	/**
	 * Stored as text, not as a date type: a value such as an ISO timestamp passes through
	 * unchanged, and nothing here rejects an empty or malformed one.
	 */
	private String attendanceAt;
	/**
	 * Coordinates stay text, so "24.71" and "abc" are both accepted here; the receiver has to
	 * parse them and handle failure.
	 */
	private String attendanceLat;
	private String attendanceLon;
	private String attendanceAccuracy;
	/**
	 * The departure fields mirror the attendance ones and start null, so a request can carry an
	 * attendance with no departure yet.
	 */
	private String departureAddress;
	private String departureAt;
	private String departureLat;
	private String departureLon;
	private String departureAccuracy;
	/**
	 * Boolean wrappers give three states: null, true and false. Code that unboxes them without a
	 * null check throws NullPointerException when the client left them out.
	 */
	private Boolean fakeAttendanceLocation;
	private Boolean fakeDepartureLocation;
	/**
	 * checkedOut and forgetCheckOut are independent fields. Nothing in this class keeps them
	 * consistent with each other or with the departure values.
	 */
	private Boolean checkedOut;
	private Boolean forgetCheckOut;

	public String getMnNoticeId() {
		return mnNoticeId;
	}

	public void setMnNoticeId(String mnNoticeId) {
		this.mnNoticeId = mnNoticeId;
	}

	public String getAttendanceAddress() {
		return attendanceAddress;
	}

	public void setAttendanceAddress(String attendanceAddress) {
		this.attendanceAddress = attendanceAddress;
	}

	public String getAttendanceLat() {
		return attendanceLat;
	}

	public void setAttendanceLat(String attendanceLat) {
		this.attendanceLat = attendanceLat;
	}

	public String getAttendanceLon() {
		return attendanceLon;
	}

	public void setAttendanceLon(String attendanceLon) {
		this.attendanceLon = attendanceLon;
	}

	public String getAttendanceAccuracy() {
		return attendanceAccuracy;
	}

	public void setAttendanceAccuracy(String attendanceAccuracy) {
		this.attendanceAccuracy = attendanceAccuracy;
	}

	public String getDepartureAddress() {
		return departureAddress;
	}

	public void setDepartureAddress(String departureAddress) {
		this.departureAddress = departureAddress;
	}

	public String getDepartureLat() {
		return departureLat;
	}

	public void setDepartureLat(String departureLat) {
		this.departureLat = departureLat;
	}

	public String getDepartureLon() {
		return departureLon;
	}

	public void setDepartureLon(String departureLon) {
		this.departureLon = departureLon;
	}

	public String getDepartureAccuracy() {
		return departureAccuracy;
	}

	public void setDepartureAccuracy(String departureAccuracy) {
		this.departureAccuracy = departureAccuracy;
	}

	public Boolean getFakeAttendanceLocation() {
		return fakeAttendanceLocation;
	}

	public void setFakeAttendanceLocation(Boolean fakeAttendanceLocation) {
		this.fakeAttendanceLocation = fakeAttendanceLocation;
	}

	public Boolean getFakeDepartureLocation() {
		return fakeDepartureLocation;
	}

	public void setFakeDepartureLocation(Boolean fakeDepartureLocation) {
		this.fakeDepartureLocation = fakeDepartureLocation;
	}

	public Boolean getCheckedOut() {
		return checkedOut;
	}

	public void setCheckedOut(Boolean checkedOut) {
		this.checkedOut = checkedOut;
	}

	public Boolean getForgetCheckOut() {
		return forgetCheckOut;
	}

	public void setForgetCheckOut(Boolean forgetCheckOut) {
		this.forgetCheckOut = forgetCheckOut;
	}

	public String getAttendanceAt() {
		return attendanceAt;
	}

	public void setAttendanceAt(String attendanceAt) {
		this.attendanceAt = attendanceAt;
	}

	public String getDepartureAt() {
		return departureAt;
	}

	public void setDepartureAt(String departureAt) {
		this.departureAt = departureAt;
	}

}
