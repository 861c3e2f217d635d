/*
 * Converts electronic attendance records between the mobile form, which holds plain strings and
 * Booleans, and DTOElectronicAttendance, in both directions. copyTo writes the mobile values into
 * the DTO and stamps check-in and check-out times with the current time the first time they apply.
 * copyFrom reads the DTO back, splitting each stored "lat,lon" map location into separate
 * coordinate strings and formatting the timestamps as strings. The two location addresses and the
 * two forget flags decide which of these steps run.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.humanresource.contracts.entities.DTOElectronicAttendance;

import java.util.Date;
import java.util.List;

public class MobileElectronicAttendance<T extends DTOElectronicAttendance> extends MobileDocumentFile<T> {

	private String deviceModel;
	private String deviceFingerprint;

	/**
	 * Attendance position parts. copyTo joins latitude and longitude into one map location string,
	 * and copyFrom splits it apart again.
	 */
	private String attendanceAddress;
	private String attendanceLat;
	private String attendanceLon;
	private String attendanceAccuracy;

	private String departureAddress;
	private String departureLat;
	private String departureLon;
	private String departureAccuracy;

	private String employee;

	/**
	 * Id and type taken from the DTO's relatedTo reference in copyFrom. copyTo builds the
	 * reference from relatedEntity instead.
	 */
	private String relatedToNamaId;
	private String relatedToType;

	/**
	 * Check-in and check-out times as strings, filled only by copyFrom. copyTo never reads them,
	 * because the DTO times are stamped on the server.
	 */
	private String attendanceAt;
	private String departureAt;

	private Boolean fakeAttendanceLocation;
	private Boolean fakeDepartureLocation;

	/**
	 * Mobile-side flags. The forget flags stop the automatic time stamping in copyTo.
	 */
	private Boolean checkedOut;
	private Boolean forgetCheckOut;
	private Boolean forgetCheckIn;

	private MobileFileOrDocReference relatedEntity;

	public MobileElectronicAttendance() {
		super("ElectronicAttendance");
	}

	@Override
	public void copyTo(T entity) {
		super.copyTo(entity);
		// The employee id string is wrapped in a reference of type "Employee".
		entity.setEmployee(new EntityReferenceData("Employee", getEmployee()));
		entity.setRelatedTo(toEntityRef(getRelatedEntity()));
		entity.setDeviceId(getDeviceId());
		entity.setRemarks(getRemarks());
		entity.setAttachment1(MobileAttachment.toLargeData(getAttachment(), entity.getAttachment1()));
		// Reads getAttendanceLocation() without a null check, so the DTO must already hold an
		// address here.
		entity.getAttendanceLocation().setAddress2(getAttendanceAddress());
		entity.getAttendanceLocation().setMapLocation(getAttendanceLat() + "," + getAttendanceLon());
		entity.setAttendanceAccuracy(getAttendanceAccuracy());

		entity.getDepartureLocation().setAddress2(getDepartureAddress());
		// Departure coordinates are written only when both are present. If either is null, the DTO
		// keeps whatever map location it had before.
		if (getDepartureLat() != null && getDepartureLon() != null)
			entity.getDepartureLocation().setMapLocation(getDepartureLat() + "," + getDepartureLon());
		entity.setDepartureAccuracy(getDepartureAccuracy());
		entity.setFakeAttendanceLocation(getFakeAttendanceLocation());
		entity.setFakeDepartureLocation(getFakeDepartureLocation());
		entity.setDeviceFingerprint(getDeviceFingerprint());
		entity.setDeviceModel(getDeviceModel());
		entity.setForgotCheckIn(getForgetCheckIn());
		entity.setForgotCheckOut(getForgetCheckOut());
		
		// Stamp the check-out time only on the first real check-out
		if (ObjectChecker.isFalseOrNull(entity.getCheckedOut()) && ObjectChecker.isFalseOrNull(getForgetCheckOut()) && ObjectChecker.isTrue(getCheckedOut())) {
			entity.setCheckOutAt(new Date());
		}
		// This must run after the test above, because the test reads the entity's previous
		// checkedOut value. If this ran first, the time would never be stamped.
		entity.setCheckedOut(getCheckedOut());
		// Check-in is stamped once, only when no check-in time exists yet and neither forget flag
		// is true. For example, with forgetCheckIn true the time stays empty, presumably to be set
		// by some other means.
		if(ObjectChecker.isEmptyOrNull(entity.getCheckInAt()) && ObjectChecker.areAllFalseOrNull(getForgetCheckIn(), getForgetCheckOut())) {
			entity.setCheckInAt(new Date());
		}
	}

	@Override
	public void copyFrom(T entity) {
		super.copyFrom(entity);
		setEmployee(refId(entity.getEmployee()));
		setRelatedToNamaId(refId(entity.getRelatedTo()));
		setRelatedToType(refType(entity.getRelatedTo()));
		setRelatedEntity(new MobileFileOrDocReference(entity.getRelatedTo()));
		setDeviceId(entity.getDeviceId());
		setRemarks(entity.getRemarks());
		// The empty DTOAddress is put on the passed entity itself, so the DTO is changed. The
		// reads below, and any later copyTo on the same entity, then find an address object.
		if (entity.getAttendanceLocation() == null)
			entity.setAttendanceLocation(new DTOAddress());
		setAttendanceAddress(entity.getAttendanceLocation().getAddress2());
		// A missing or empty map location gives null for both coordinates, through the helpers
		// below.
		setAttendanceLat(latitude(entity.getAttendanceLocation().getMapLocation()));
		setAttendanceLon(longtude(entity.getAttendanceLocation().getMapLocation()));
		setAttendanceAccuracy(entity.getAttendanceAccuracy());
		if (entity.getDepartureLocation() == null)
			entity.setDepartureLocation(new DTOAddress());
		setDepartureAddress(entity.getDepartureLocation().getAddress2());
		setDepartureLat(latitude(entity.getDepartureLocation().getMapLocation()));
		setDepartureLon(longtude(entity.getDepartureLocation().getMapLocation()));
		setCheckedOut(entity.getCheckedOut());
		setDeviceFingerprint(entity.getDeviceFingerprint());
		setDeviceModel(entity.getDeviceModel());
		// The Date values are turned into strings by the inherited convertDateToString.
		setAttendanceAt(convertDateToString(entity.getCheckInAt()));
		setDepartureAt(convertDateToString(entity.getCheckOutAt()));
		setForgetCheckIn(entity.getForgotCheckIn());
		setForgetCheckOut(entity.getForgotCheckOut());
		setAttachment(MobileAttachment.toMobileAttachment(entity.getAttachment1()));
	}

	// Map locations are stored as "lat,lon"
	private String latitude(String string) {
		// Returns the first comma-separated element. For example, "24.7,46.6" gives "24.7", and
		// null or an empty list gives null.
		List<String> list = StringUtils.csvLineToList(string);
		if (ObjectChecker.isEmptyOrNull(list))
			return null;
		return list.get(0);
	}

	private String longtude(String string) {
		List<String> list = StringUtils.csvLineToList(string);
		// At least two elements are needed. "24.7" alone gives null, and "24.7,46.6" gives "46.6".
		if (ObjectChecker.isEmptyOrNull(list) || list.size() < 2)
			return null;
		return list.get(1);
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

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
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

	/**
	 * Mirrors the DTO's checkedOut flag. When it arrives as true in copyTo, it can set off the
	 * one-time check-out stamp.
	 */
	public Boolean getCheckedOut() {
		return checkedOut;
	}

	public void setCheckedOut(Boolean checkedOut) {
		this.checkedOut = checkedOut;
	}

	public String getRelatedToNamaId() {
		return relatedToNamaId;
	}

	public void setRelatedToNamaId(String relatedToNamaId) {
		this.relatedToNamaId = relatedToNamaId;
	}

	public String getRelatedToType() {
		return relatedToType;
	}

	public void setRelatedToType(String relatedToType) {
		this.relatedToType = relatedToType;
	}

	/**
	 * When true, it blocks both the check-out stamp and the check-in stamp in copyTo.
	 */
	public Boolean getForgetCheckOut() {
		return forgetCheckOut;
	}

	public void setForgetCheckOut(Boolean forgetCheckOut) {
		this.forgetCheckOut = forgetCheckOut;
	}

	public String getDeviceFingerprint() {
		return deviceFingerprint;
	}

	public void setDeviceFingerprint(String deviceFingerprint) {
		this.deviceFingerprint = deviceFingerprint;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// The dto argument is not read. A fresh, empty instance is returned through an unchecked
		// cast to the caller's type M.
		return (M) new MobileElectronicAttendance<>();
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

	/**
	 * Source of the relatedTo reference in copyTo. copyFrom rebuilds it from the same DTO
	 * reference that supplies relatedToNamaId and relatedToType.
	 */
	public MobileFileOrDocReference getRelatedEntity() {
		return relatedEntity;
	}

	public void setRelatedEntity(MobileFileOrDocReference relatedEntity) {
		this.relatedEntity = relatedEntity;
	}

	/**
	 * When true, copyTo leaves the check-in time unset.
	 */
	public Boolean getForgetCheckIn() {
		return forgetCheckIn;
	}

	public void setForgetCheckIn(Boolean forgetCheckIn) {
		this.forgetCheckIn = forgetCheckIn;
	}

}
