/*
 * Converts a vacation document or vacation request between its DTOAbstractVacationDocument form
 * and a flat mobile form, where dates and times are strings and references are plain ids or
 * MobileFileOrDocReference objects. copyFrom fills the mobile fields from a DTO, and the
 * DTO-taking constructor runs it right after super(entity). copyTo writes the same fields back
 * onto a DTO. The balance figures pass through unchanged as BigDecimal in both directions, and
 * reminderBalance pairs with the DTO's vacationReminderBalance. createMobileDocFromDTO builds a
 * new instance from a generic DTO.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.humanresource.contracts.entities.DTOAbstractVacationDocument;

import java.math.BigDecimal;

public class MobileVacationDoc extends AbsMobileVacationDoc<DTOAbstractVacationDocument> {

	/**
	 * Times are kept as strings. copyTo parses them with convertStringToTime, and copyFrom formats
	 * them with convertTimeToString against a date.
	 */
	private String fromTime;
	private String toTime;
	private BigDecimal yearBalance;
	private BigDecimal yearReminder;
	private BigDecimal consumedDays;
	private BigDecimal reminderBalance;
	private BigDecimal vacationPeriod;
	private BigDecimal balanceTillEndOfYear;
	private BigDecimal reminderTillEndOfYear;

	/**
	 * Only the no-argument constructor limits the allowed types to "VacationDocument" and
	 * "VacationRequest". The other two constructors leave that to the superclass.
	 */
	public MobileVacationDoc() {
		setAllowedTypes(CollectionsUtility.asList("VacationDocument", "VacationRequest"));
	}

	public MobileVacationDoc(DTOAbstractVacationDocument entity) {
		super(entity);
		copyFrom(entity);
	}

	public MobileVacationDoc(String entityType) {
		super(entityType);
	}

	@Override
	public void copyTo(DTOAbstractVacationDocument entity) {
		// The superclass copy runs first, and the document-specific fields below are then written
		// onto the same DTO.
		super.copyTo(entity);
		entity.setDeviceId(getDeviceId());
		entity.setStartDate(convertStringToDate(getStartDate()));
		// toLargeData gets the mobile attachment and the DTO's current attachment1, and its result
		// replaces attachment1.
		entity.setAttachment1(MobileAttachment.toLargeData(getAttachment(), entity.getAttachment1()));
		entity.setReturnDate(convertStringToDate(getReturnDate()));
		entity.setFromTime(convertStringToTime(getFromTime()));
		entity.setToTime(convertStringToTime(getToTime()));
		// Chooses the vacation type source. When the ref object is empty or null, a "VacationType"
		// reference is built from the plain id string: for example, an empty ref and vacationType
		// "5" give EntityReferenceData.id("VacationType", "5"). Otherwise the ref object is
		// converted.
		if (ObjectChecker.isEmptyOrNull(getVacationTypeRef()))
			entity.setVacationType(EntityReferenceData.id("VacationType", getVacationType()));
		else
			entity.setVacationType(toEntityRef(getVacationTypeRef()));
		// The reason follows the same rule, and the fallback reference type is "LeaveReason".
		if (ObjectChecker.isEmptyOrNull(getVacationReasonRef()))
			entity.setVacationReason(EntityReferenceData.id("LeaveReason", getVacationReason()));
		else
			entity.setVacationReason(toEntityRef(getVacationReasonRef()));
		// The employee is written only when the id is non-null, so a null id leaves the DTO's
		// existing employee in place.
		if (getEmployee() != null)
			entity.setEmployee(EntityReferenceData.id("Employee", getEmployee()));
		// Unlike the employee, the alternative employee is converted and written on every call.
		entity.setAlternativeEmployee(toEntityRef(getAlternativeEmployee()));
		entity.setDayPercentage(getDayPercentage());
		entity.setConsumedDays(getConsumedDays());
		entity.setYearBalance(getYearBalance());
		entity.setYearReminder(getYearReminder());
		entity.setVacationReminderBalance(getReminderBalance());
		entity.setVacationPeriod(getVacationPeriod());
		entity.setBalanceTillEndOfYear(getBalanceTillEndOfYear());
		entity.setReminderTillEndOfYear(getReminderTillEndOfYear());
		entity.setRemarks(getRemarks());

	}

	@Override
	public void copyFrom(DTOAbstractVacationDocument entity) {
		// The type and reason are filled both as plain ids (below) and as ref objects (at the
		// end). A document that goes from DTO to mobile and back therefore takes the ref branch in
		// copyTo whenever the ref is non-empty.
		super.copyFrom(entity);
		setDeviceId(entity.getDeviceId());
		setStartDate(convertDateToString(entity.getStartDate()));
		setReturnDate(convertDateToString(entity.getReturnDate()));
		// fromTime is formatted against the DTO's start date.
		setFromTime(convertTimeToString(entity.getFromTime(), entity.getStartDate()));
		// toTime is formatted against getReturnDate(), the string set on the line above, so the
		// return date must be set before this line.
		setToTime(convertTimeToString(entity.getToTime(), getReturnDate()));
		setVacationType(refId(entity.getVacationType()));
		setVacationReason(refId(entity.getVacationReason()));
		setEmployee(refId(entity.getEmployee()));
		setAlternativeEmployee(new MobileFileOrDocReference(entity.getAlternativeEmployee()));
		setDayPercentage(entity.getDayPercentage());
		setRemarks(entity.getRemarks());
		setYearBalance(entity.getYearBalance());
		setYearReminder(entity.getYearReminder());
		setConsumedDays(entity.getConsumedDays());
		setBalanceTillEndOfYear(entity.getBalanceTillEndOfYear());
		setReminderBalance(entity.getVacationReminderBalance());
		setVacationPeriod(entity.getVacationPeriod());
		setReminderTillEndOfYear(entity.getReminderTillEndOfYear());
		setVacationReasonRef(new MobileFileOrDocReference(entity.getVacationReason()));
		setVacationTypeRef(new MobileFileOrDocReference(entity.getVacationType()));
	}

	/**
	 * The unchecked cast needs a DTOAbstractVacationDocument argument. Any other DTO type throws
	 * ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileVacationDoc((DTOAbstractVacationDocument) dto);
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

	public BigDecimal getYearBalance() {
		return yearBalance;
	}

	public void setYearBalance(BigDecimal yearBalance) {
		this.yearBalance = yearBalance;
	}

	public BigDecimal getYearReminder() {
		return yearReminder;
	}

	public void setYearReminder(BigDecimal yearReminder) {
		this.yearReminder = yearReminder;
	}

	public BigDecimal getConsumedDays() {
		return consumedDays;
	}

	public void setConsumedDays(BigDecimal consumedDays) {
		this.consumedDays = consumedDays;
	}

	public BigDecimal getBalanceTillEndOfYear() {
		return balanceTillEndOfYear;
	}

	public void setBalanceTillEndOfYear(BigDecimal balanceTillEndOfYear) {
		this.balanceTillEndOfYear = balanceTillEndOfYear;
	}

	public BigDecimal getReminderTillEndOfYear() {
		return reminderTillEndOfYear;
	}

	public void setReminderTillEndOfYear(BigDecimal reminderTillEndOfYear) {
		this.reminderTillEndOfYear = reminderTillEndOfYear;
	}

	public BigDecimal getReminderBalance() {
		return reminderBalance;
	}

	public void setReminderBalance(BigDecimal reminderBalance) {
		this.reminderBalance = reminderBalance;
	}

	public BigDecimal getVacationPeriod() {
		return vacationPeriod;
	}

	public void setVacationPeriod(BigDecimal vacationPeriod) {
		this.vacationPeriod = vacationPeriod;
	}

}
