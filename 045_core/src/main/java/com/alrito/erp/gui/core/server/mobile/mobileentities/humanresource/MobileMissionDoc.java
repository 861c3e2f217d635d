/*
 * Converts a mission document between its DTO and a mobile form that holds the dates and hours as
 * strings, the reason as a reference, and an allowance value with up to three attachments. copyTo
 * writes every field onto the DTO after the superclass copy, and copyFrom reads them back in the
 * same way. The employee travels differently in each direction. copyFrom stores the employee
 * reference's id in the employee string, while copyTo builds the reference from the superclass
 * employee id and never reads that string.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.humanresource.contracts.entities.DTOMissionDocument;

import java.math.BigDecimal;

public class MobileMissionDoc extends MobileDocumentFile<DTOMissionDocument> {

	private String fromDate;
	private String toDate;
	private String fromTime;
	private String toTime;
	private String employee;
	private MobileFileOrDocReference reason;
	private BigDecimal allowanceValue;

	public MobileMissionDoc() {
		super();
		// Limits this mobile form to the mission document entity type.
		setAllowedTypes(CollectionsUtility.asList("MissionDocument"));
	}

	/**
	 * Takes the entity type from the caller and does not set the allowed types.
	 */
	public MobileMissionDoc(String entityType) {
		super(entityType);
	}

	public MobileMissionDoc(DTOMissionDocument entity) {
		// Passes the entity to the superclass only; this constructor does not call copyFrom
		// itself.
		super(entity);
	}

	@Override
	public void copyTo(DTOMissionDocument entity) {
		super.copyTo(entity);

		// The device id is copied in both directions so it survives a round trip.
		entity.setDeviceId(getDeviceId());
		entity.setFromDate(convertStringToDate(fromDate));
		entity.setToDate(convertStringToDate(toDate));
		// Hours are converted with the time converters, separately from the date strings above.
		entity.setFromHour(convertStringToTime(fromTime));
		entity.setToHour(convertStringToTime(toTime));
		entity.setReason(toEntityRef(getReason()));
		entity.setAllowanceValue(getAllowanceValue());
		// Builds the employee reference from getEmployeeId() and not from the employee string
		// filled by copyFrom.
		entity.setEmployee(new EntityReferenceData("Employee", getEmployeeId()));
		entity.setRemarks(getRemarks());
		// Each of the three attachments is built from the mobile value and the attachment the
		// entity already holds.
		entity.setAttachment(MobileAttachment.toLargeData(getAttachment(), entity.getAttachment()));
		entity.setAttachment1(MobileAttachment.toLargeData(getAttachment1(), entity.getAttachment1()));
		entity.setAttachment2(MobileAttachment.toLargeData(getAttachment2(), entity.getAttachment2()));
	}

	@Override
	public void copyFrom(DTOMissionDocument entity) {
		super.copyFrom(entity);

		setDeviceId(entity.getDeviceId());
		setFromDate(convertDateToString(entity.getFromDate()));
		setToDate(convertDateToString(entity.getToDate()));
		// The hours are read alone, so a mission without hours stays without them.
		setFromTime(convertTimeToString(entity.getFromHour(), null));
		setToTime(convertTimeToString(entity.getToHour(), null));
		// Stores only the id of the employee reference, as produced by refId.
		setEmployee(refId(entity.getEmployee()));
		setRemarks(entity.getRemarks());
		setReason(new MobileFileOrDocReference(entity.getReason()));
		setAllowanceValue(entity.getAllowanceValue());
		setAttachment(MobileAttachment.toMobileAttachment(entity.getAttachment()));
		setAttachment1(MobileAttachment.toMobileAttachment(entity.getAttachment1()));
		setAttachment2(MobileAttachment.toMobileAttachment(entity.getAttachment2()));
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

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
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

	public MobileFileOrDocReference getReason() {
		return reason;
	}

	public void setReason(MobileFileOrDocReference reason) {
		this.reason = reason;
	}

	public BigDecimal getAllowanceValue() {
		return allowanceValue;
	}

	public void setAllowanceValue(BigDecimal allowanceValue) {
		this.allowanceValue = allowanceValue;
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// Casts the DTO to a mission document, so any other DTO type throws ClassCastException.
		return (M) new MobileMissionDoc((DTOMissionDocument) dto);
	}

}
