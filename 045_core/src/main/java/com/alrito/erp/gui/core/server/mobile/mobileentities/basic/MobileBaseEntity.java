/*
 * Base class that carries a record's identity and shared fields between a server DTO and the
 * mobile apps, with static helpers for references, dates and times. Data comes in through the
 * constructors, through copyFrom from a DTO, or through copyFromTabularResult from a search row,
 * and goes back to a DTO through copyTo. The id is kept under namaId, and names are filled only
 * from master-file DTOs or from sources that carry them. Dates and times move as text in fixed
 * patterns, and the parse helpers throw on malformed text rather than return null.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Base of the entities that the mobile apps read and write: the DTO's id (as namaId), code, names,
 * entity type, the device and employee that send it, remarks and attachments. Dates travel as
 * "yyyy-MM-dd" strings and times as "HH:mm".
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class MobileBaseEntity<T extends BaseEntityDTO> implements Serializable {

	/**
	 * convertDateToString and convertStringToDate share this pattern, so a string made by one
	 * parses back with the other.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd";
	private static final String TIME_FORMAT = "HH:mm";

	/**
	 * Holds the DTO's id; with PROPERTY access the XML binding reads and writes it through the
	 * getter and setter pair.
	 */
	private String namaId;
	private String code;
	private String name1;
	private String name2;
	private String entityType;
	private String employeeId;
	private String deviceId;
	private String remarks;
	/**
	 * Six separate attachment slots, each with its own property; none of the copy methods here
	 * reads or writes them.
	 */
	private MobileAttachment attachment;
	private MobileAttachment attachment1;
	private MobileAttachment attachment2;
	private MobileAttachment attachment3;
	private MobileAttachment attachment4;
	private MobileAttachment attachment5;
	/**
	 * No copy method here fills this list; it is set only through its setter.
	 */
	private List<String> allowedTypes;

	public MobileBaseEntity() {
	}

	public MobileBaseEntity(String entityType) {
		this.entityType = entityType;
	}

	/** A null entity leaves every field empty. */
	public MobileBaseEntity(T entity) {
		if (entity != null) {
			copyFrom(entity);
		}
	}

	/**
	 * A null reference leaves every field empty; otherwise id, code, both names and type come over
	 * as they stand, with no master-file check as in copyFrom.
	 */
	public MobileBaseEntity(EntityReferenceData ref) {
		if (ref == null) {
			return;
		}
		namaId = ref.getId();
		code = ref.getCode();
		name1 = ref.getName1();
		name2 = ref.getName2();
		entityType = ref.getEntityType();
	}

	/** Creates the mobile form of a DTO this converter handles. */
	public abstract <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto);

	/**
	 * Gives true here; the method is not final, so a subclass can return another answer.
	 */
	public boolean mobileCanSaveEntityToNama() {
		return true;
	}

	public void copyFrom(T entity) {
		if (entity == null) {
			return;
		}
		namaId = entity.getId();
		code = entity.getCode();
		entityType = entity.getEntityType();
		// Only master-file DTOs carry names, so for any other DTO name1 and name2 keep whatever
		// values they held before.
		if (entity instanceof MasterFileDTO file) {
			name1 = file.getName1();
			name2 = file.getName2();
		}
	}

	/** Writes the code only when the mobile sent one, so a new record keeps the code the server gives. */
	public void copyTo(T entity) {
		if (ObjectChecker.isNotEmptyOrNull(code)) {
			entity.setCode(code);
		}
	}

	public void copyFromTabularResult(DTOTabularResult result) {
		namaId = result.getStr("id");
		code = result.getStr("code");
		name1 = result.getStr("name1");
		name2 = result.getStr("name2");
		// The type is overwritten only when the row has a non-null entityType value, so a type set
		// by the constructor survives rows that lack it.
		if (result.get("entityType") != null) {
			entityType = result.getStr("entityType");
		}
	}

	/**
	 * Gives null when the reference or its id is empty, so no reference without an id is built;
	 * the code is set separately because EntityReferenceData.id takes only type and id.
	 */
	public EntityReferenceData toEntityRef(MobileFileOrDocReference reference) {
		if (reference == null || ObjectChecker.isEmptyOrNull(reference.getNamaId())) {
			return null;
		}
		EntityReferenceData ref = EntityReferenceData.id(reference.getEntityType(), reference.getNamaId());
		ref.setCode(reference.getCode());
		return ref;
	}

	/**
	 * Null-safe, so callers can pass an optional reference without a check of their own.
	 */
	public static String refId(EntityReferenceData ref) {
		return ref == null ? null : ref.getId();
	}

	public static String refType(EntityReferenceData ref) {
		return ref == null ? null : ref.getEntityType();
	}

	/** A Date is formatted, a string is taken as already formatted, anything else gives null. */
	public static String convertDateToString(Object date) {
		if (date instanceof Date d) {
			// A new SimpleDateFormat is made on each call because that class is not thread-safe
			// and these helpers are static.
			return new SimpleDateFormat(DATE_FORMAT).format(d);
		}
		return date instanceof String s ? s : null;
	}

	public static Date convertStringToDate(String date) {
		return parse(date, DATE_FORMAT);
	}

	/** The time of day of time, or of date (a Date) when the time is missing. */
	public static String convertTimeToString(Date time, Object date) {
		// time wins when both are given; if time is null and date is not a Date, for example a
		// string, the result is null.
		Date value = time != null ? time : date instanceof Date d ? d : null;
		return value == null ? null : new SimpleDateFormat(TIME_FORMAT).format(value);
	}

	public static Date convertStringToTime(String time) {
		return parse(time, TIME_FORMAT);
	}

	/**
	 * Empty or null text gives null, while text that does not match throws
	 * IllegalArgumentException naming the pattern and the text. SimpleDateFormat is lenient by
	 * default and reads only a leading match, so "10:75" under HH:mm parses as 11:15 instead of
	 * failing.
	 */
	private static Date parse(String value, String format) {
		if (ObjectChecker.isEmptyOrNull(value)) {
			return null;
		}
		try {
			return new SimpleDateFormat(format).parse(value);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Not a " + format + " value: " + value, e);
		}
	}

	public String getNamaId() {
		return namaId;
	}

	public void setNamaId(String namaId) {
		this.namaId = namaId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public MobileAttachment getAttachment() {
		return attachment;
	}

	public void setAttachment(MobileAttachment attachment) {
		this.attachment = attachment;
	}

	public MobileAttachment getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(MobileAttachment attachment1) {
		this.attachment1 = attachment1;
	}

	public MobileAttachment getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(MobileAttachment attachment2) {
		this.attachment2 = attachment2;
	}

	public MobileAttachment getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(MobileAttachment attachment3) {
		this.attachment3 = attachment3;
	}

	public MobileAttachment getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(MobileAttachment attachment4) {
		this.attachment4 = attachment4;
	}

	public MobileAttachment getAttachment5() {
		return attachment5;
	}

	public void setAttachment5(MobileAttachment attachment5) {
		this.attachment5 = attachment5;
	}

	public List<String> getAllowedTypes() {
		return allowedTypes;
	}

	public void setAllowedTypes(List<String> allowedTypes) {
		this.allowedTypes = allowedTypes;
	}
}
