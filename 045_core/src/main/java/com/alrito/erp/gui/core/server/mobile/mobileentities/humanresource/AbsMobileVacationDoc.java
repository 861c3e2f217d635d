/*
 * Abstract middle layer that holds the vacation fields of the mobile vacation documents, placed
 * between MobileDocumentFile and the concrete documents. Here these fields are plain properties
 * only: the constructors pass the entity type or DTO up to the parent, and this class has no copy
 * logic for them. Type and reason are each held twice, as a bare id string and as a reference, and
 * the dates stay as strings.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import java.math.BigDecimal;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Fields shared by the mobile vacation documents: period, type and reason (as ids and as
 * references), employee id, alternative employee and day percentage. The subclasses copy them.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class AbsMobileVacationDoc<T extends DocumentFileDTO> extends MobileDocumentFile<T> {
	/**
	 * Text rather than Date, so the value passes through serialization as given; MobileBaseEntity
	 * has converters for the yyyy-MM-dd pattern.
	 */
	private String startDate;
	private String returnDate;
	/**
	 * Bare id kept next to vacationTypeRef; nothing in this class keeps the two in step, and the
	 * same holds for vacationReason and vacationReasonRef.
	 */
	private String vacationType;
	private String vacationReason;
	private MobileFileOrDocReference vacationTypeRef;
	private MobileFileOrDocReference vacationReasonRef;
	/**
	 * The employee is a plain string, while alternativeEmployee is a full reference with type, id
	 * and code.
	 */
	private String employee;
	private MobileFileOrDocReference alternativeEmployee;
	/**
	 * BigDecimal keeps decimal fractions exact; this class enforces no range on the value.
	 */
	private BigDecimal dayPercentage;

	/**
	 * The no-argument constructor lets the XML binding create the object before it sets the
	 * properties.
	 */
	public AbsMobileVacationDoc() {
		super();
	}

	public AbsMobileVacationDoc(String entityType) {
		super(entityType);
	}

	public AbsMobileVacationDoc(T entity) {
		super(entity);
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getVacationType() {
		return vacationType;
	}

	public void setVacationType(String vacationType) {
		this.vacationType = vacationType;
	}

	public String getVacationReason() {
		return vacationReason;
	}

	public void setVacationReason(String vacationReason) {
		this.vacationReason = vacationReason;
	}

	public MobileFileOrDocReference getVacationTypeRef() {
		return vacationTypeRef;
	}

	public void setVacationTypeRef(MobileFileOrDocReference vacationTypeRef) {
		this.vacationTypeRef = vacationTypeRef;
	}

	public MobileFileOrDocReference getVacationReasonRef() {
		return vacationReasonRef;
	}

	public void setVacationReasonRef(MobileFileOrDocReference vacationReasonRef) {
		this.vacationReasonRef = vacationReasonRef;
	}

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}

	public MobileFileOrDocReference getAlternativeEmployee() {
		return alternativeEmployee;
	}

	public void setAlternativeEmployee(MobileFileOrDocReference alternativeEmployee) {
		this.alternativeEmployee = alternativeEmployee;
	}

	public BigDecimal getDayPercentage() {
		return dayPercentage;
	}

	public void setDayPercentage(BigDecimal dayPercentage) {
		this.dayPercentage = dayPercentage;
	}
}
