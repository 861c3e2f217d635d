/*
 * Maps leave permissions and permission requests between their DTO and the mobile form, with dates
 * and times as strings and the employee as a bare id. The reason is held in two forms, a plain
 * LeaveReason id and a reference wrapper, and copyFrom fills both from the same DTO reference.
 * copyTo prefers the wrapper and falls back to the plain id only when the wrapper is empty. Times
 * are read back with their dates, since the hour conversion takes the matching date.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.humanresource.contracts.entities.DTOAbstractLeavePermission;

public class MobilePermissionDoc extends MobileDocumentFile<DTOAbstractLeavePermission> {

	private String fromDate;
	private String toDate;
	private String fromTime;
	private String toTime;
	private String permissionType;
	/**
	 * Plain id form of the reason, used by copyTo only when permissionReasonRef is empty or null.
	 */
	private String permissionReason;
	private MobileFileOrDocReference permissionReasonRef;
	/**
	 * Employee id as a string; copyTo builds the Employee reference from this field, not from
	 * getEmployeeId.
	 */
	private String employee;

	public MobilePermissionDoc() {
		super();
		// The no-arg instance accepts only these two permission entity types.
		setAllowedTypes(CollectionsUtility.asList("LeavePermissionReq", "LeavePermission"));
	}

	/**
	 * Builds for an explicit entity type without restricting the allowed types.
	 */
	public MobilePermissionDoc(String entityType) {
		super(entityType);
	}

	public MobilePermissionDoc(DTOAbstractLeavePermission entity) {
		super(entity);
	}

	@Override
	public void copyTo(DTOAbstractLeavePermission entity) {
		super.copyTo(entity);

		entity.setDeviceId(getDeviceId());
		entity.setFromDate(convertStringToDate(fromDate));
		entity.setFromHour(convertStringToTime(fromTime));
		entity.setAttachment(MobileAttachment.toLargeData(getAttachment(), entity.getAttachment()));

		entity.setToDate(convertStringToDate(toDate));
		entity.setToHour(convertStringToTime(toTime));
		entity.setPermissionType(permissionType);
		// A client that sends only the plain reason id still gets a LeaveReason reference built
		// from it; a non-empty wrapper wins when both are present.
		if (ObjectChecker.isEmptyOrNull(permissionReasonRef))
			entity.setReason(EntityReferenceData.id("LeaveReason", permissionReason));
		else
			entity.setReason(toEntityRef(permissionReasonRef));
		entity.setEmployee(EntityReferenceData.id("Employee", employee));
	}

	@Override
	public void copyFrom(DTOAbstractLeavePermission entity) {
		super.copyFrom(entity);

		setDeviceId(entity.getDeviceId());
		setFromDate(convertDateToString(entity.getFromDate()));
		// The hour is turned into a string together with its date, so from and to times are each
		// formatted against their own day.
		setFromTime(convertTimeToString(entity.getFromHour(), entity.getFromDate()));
		setToDate(convertDateToString(entity.getToDate()));
		setToTime(convertTimeToString(entity.getToHour(), entity.getToDate()));
		setPermissionType(entity.getPermissionType());
		// Both reason forms are set from the same DTO reference so either path in copyTo yields
		// the same reason.
		setPermissionReason(refId(entity.getReason()));
		setPermissionReasonRef(new MobileFileOrDocReference(entity.getReason()));
		setEmployee(refId(entity.getEmployee()));
		setRemarks(entity.getRemarks());
		setAttachment(MobileAttachment.toMobileAttachment(entity.getAttachment()));
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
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

	public String getPermissionType() {
		return permissionType;
	}

	public void setPermissionType(String permissionType) {
		this.permissionType = permissionType;
	}

	public String getPermissionReason() {
		return permissionReason;
	}

	public void setPermissionReason(String permissionReason) {
		this.permissionReason = permissionReason;
	}

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}

	public MobileFileOrDocReference getPermissionReasonRef() {
		return permissionReasonRef;
	}

	public void setPermissionReasonRef(MobileFileOrDocReference permissionReasonRef) {
		this.permissionReasonRef = permissionReasonRef;
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// Factory that wraps a DTO in a new mobile object; the cast fails if the DTO is not a
		// DTOAbstractLeavePermission.
		return (M) new MobilePermissionDoc((DTOAbstractLeavePermission) dto);
	}

}
