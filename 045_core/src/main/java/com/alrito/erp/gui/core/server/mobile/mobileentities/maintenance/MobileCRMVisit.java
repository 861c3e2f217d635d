/*
 * Converts a CRM visit between the server DTO and a flat, mostly string-based form for a mobile
 * client. copyFrom reads the DTO into these fields, splitting each "lat,lon" map location into two
 * strings and setting checkedOut from whether an end time exists. copyTo writes the fields back,
 * joining the coordinates again and stamping either the start or the end time with the current
 * adjusted time. copyFrom puts empty address objects on the DTO it is given when they are missing,
 * and copyTo relies on those objects being there.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.maintenance;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.crm.contracts.entities.DTOCRMVisit;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class MobileCRMVisit extends MobileDocumentFile<DTOCRMVisit> {
	/**
	 * Reference to the record this visit belongs to; copyFrom also splits it into the id and type
	 * strings below.
	 */
	private MobileFileOrDocReference relatedEntity;
	private String relatedToNamaId;
	private String relatedToType;

	private String visitDate;

	private String fromTime;

	private String toTime;
	private String state;
	private MobileAttachment clientSignature;
	private MobileAttachment employeeSignature;

	private String attendanceAddress;
	private String attendanceLat;
	private String attendanceLon;
	private String attendanceAccuracy;

	private String departureAddress;
	private String departureLat;
	private String departureLon;
	private String departureAccuracy;
	private Boolean fakeAttendanceLocation;
	private Boolean fakeDepartureLocation;
	/**
	 * Set by copyFrom to true when the DTO has an end time; copyTo checks it together with
	 * forgetCheckOut to choose which time to stamp.
	 */
	private Boolean checkedOut;
	/**
	 * When true, copyTo stamps the start time even if checkedOut is true.
	 */
	private Boolean forgetCheckOut;
	private String employee;

	/**
	 * Text forms of the DTO's start and end times, filled by copyFrom.
	 */
	private String attendanceAt;
	private String departureAt;

	/**
	 * Only this constructor limits the accepted entity types, to the two visit kinds.
	 */
	public MobileCRMVisit() {
		setAllowedTypes(CollectionsUtility.asList(new String[] { "CRMVisit", "CRMVisitRequest" }));
	}

	public MobileCRMVisit(String entityType) {
		super(entityType);
	}

	/**
	 * Fills the base fields and then the visit fields; copyFrom may add empty address objects to
	 * the given DTO.
	 */
	public MobileCRMVisit(DTOCRMVisit entity) {
		super(entity);
		copyFrom(entity);
	}

	@Override
	public void copyTo(DTOCRMVisit entity) {
		super.copyTo(entity);

		// Written only when present, so an empty mobile reference leaves the DTO's existing
		// relation unchanged.
		if (ObjectChecker.isNotEmptyOrNull(getRelatedEntity()))
			entity.setRelatedTo(toEntityRef(getRelatedEntity()));
		entity.setRemarks(getRemarks());
		// The responsible employee comes from the inherited getEmployeeId.
		entity.setResponsibleEmployee(new EntityReferenceData("Employee", getEmployeeId()));
		// Expects the DTO to already hold attendance and departure address objects, as copyFrom
		// ensures; a null one here throws a NullPointerException.
		entity.getAttendanceLocation().setAddress2(getAttendanceAddress());
		entity.setAttachment(MobileAttachment.toLargeData(getAttachment(), entity.getAttachment()));
		// Joined with a comma in the same "lat,lon" form that latitude and longtude split; for
		// example lat "24.7" and lon "46.6" give "24.7,46.6".
		entity.getAttendanceLocation().setMapLocation(getAttendanceLat() + "," + getAttendanceLon());
		entity.getDepartureLocation().setAddress2(getDepartureAddress());
		// Written only when both departure coordinates are set, so a visit that has not checked
		// out keeps the DTO's earlier departure map location.
		if (getDepartureLat() != null && getDepartureLon() != null)
			entity.getDepartureLocation().setMapLocation(getDepartureLat() + "," + getDepartureLon());
		// Uses the current date on every copy, not the visitDate field.
		entity.setVisitDate(new Date());
		entity.setStatus(getState());
		// Each signature is converted together with the DTO's existing value and given a fixed
		// file name.
		entity.setClientSignature(MobileAttachment.toLargeData(getClientSignature(), entity.getClientSignature(),
				"client-signature.png"));
		entity.setEmployeeSignature(MobileAttachment.toLargeData(getEmployeeSignature(),
				entity.getEmployeeSignature(), "sales-man-signature.png"));
		// End time is stamped only when checkedOut is true and forgetCheckOut is false or null;
		// every other case, including checkedOut null, stamps the start time. For example
		// checkedOut true with forgetCheckOut true restamps the start time.
		if (ObjectChecker.isFalseOrNull(getForgetCheckOut()) && ObjectChecker.isTrue(getCheckedOut()))
			entity.setEndTime(ActionContextUtils.adjustedNow());
		else
			entity.setStartTime(ActionContextUtils.adjustedNow());
	}

	@Override
	public void copyFrom(DTOCRMVisit entity) {
		super.copyFrom(entity);
		// The related reference is kept in two forms, as id and type strings and as a reference
		// object.
		setRelatedToNamaId(refId(entity.getRelatedTo()));
		setRelatedToType(refType(entity.getRelatedTo()));
		setRelatedEntity(new MobileFileOrDocReference(entity.getRelatedTo()));
		setRemarks(entity.getRemarks());
		// Adds an empty address so the reads below, and a later copyTo on the same DTO, do not
		// meet a null; this changes the caller's DTO.
		if (entity.getAttendanceLocation() == null)
			entity.setAttendanceLocation(new DTOAddress());
		setAttendanceAddress(entity.getAttendanceLocation().getAddress2());
		// A map location of "24.7,46.6" gives latitude "24.7" and longitude "46.6".
		setAttendanceLat(latitude(entity.getAttendanceLocation().getMapLocation()));
		setAttendanceLon(longtude(entity.getAttendanceLocation().getMapLocation()));
		if (entity.getDepartureLocation() == null)
			entity.setDepartureLocation(new DTOAddress());
		setDepartureAddress(entity.getDepartureLocation().getAddress2());
		setDepartureLat(latitude(entity.getDepartureLocation().getMapLocation()));
		setDepartureLon(longtude(entity.getDepartureLocation().getMapLocation()));
		// A non-null end time is what marks the visit as checked out on the mobile side.
		setCheckedOut(entity.getEndTime() != null);
		setState(entity.getStatus());
		setRemarks(entity.getRemarks());
		setAttendanceAt(convertDateToString(entity.getStartTime()));
		setDepartureAt(convertDateToString(entity.getEndTime()));
		setAttachment(MobileAttachment.toMobileAttachment(entity.getAttachment()));
	}

	/**
	 * Returns the first comma-separated field, or null when the location parses to an empty or
	 * null list.
	 */
	private String latitude(String location) {
		List<String> list = StringUtils.csvLineToList(location);
		if (ObjectChecker.isEmptyOrNull(list))
			return null;
		return list.get(0);
	}

	/**
	 * Returns the second field, or null when there are fewer than two; "24.7" alone gives a
	 * latitude but a null longitude.
	 */
	private String longtude(String location) {
		List<String> list = StringUtils.csvLineToList(location);
		if (ObjectChecker.isEmptyOrNull(list) || list.size() < 2)
			return null;
		return list.get(1);
	}

	public MobileFileOrDocReference getRelatedEntity() {
		return relatedEntity;
	}

	public void setRelatedEntity(MobileFileOrDocReference relatedEntity) {
		this.relatedEntity = relatedEntity;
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

	public String getVisitDate() {
		return visitDate;
	}

	public void setVisitDate(String visitDate) {
		this.visitDate = visitDate;
	}

	public String getFromTime() {
		return fromTime;
	}

	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}

	public String getToTime() {
		return toTime;
	}

	public void setToTime(String toTime) {
		this.toTime = toTime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public MobileAttachment getClientSignature() {
		return clientSignature;
	}

	public void setClientSignature(MobileAttachment clientSignature) {
		this.clientSignature = clientSignature;
	}

	public MobileAttachment getEmployeeSignature() {
		return employeeSignature;
	}

	public void setEmployeeSignature(MobileAttachment employeeSignature) {
		this.employeeSignature = employeeSignature;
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

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}

	/**
	 * Casts without checking, so the caller must pass a DTOCRMVisit or a ClassCastException is
	 * thrown.
	 */
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileCRMVisit((DTOCRMVisit) dto);
	}

}
