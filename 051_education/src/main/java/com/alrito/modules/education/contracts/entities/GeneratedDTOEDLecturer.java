/*
 * Carries a lecturer master record: an amount, a salary calculation method string, contact info, a
 * hiring start date, preferred times and up to five attachment slots. Each getter returns the
 * stored value and each setter replaces it with no checks. The object therefore holds whatever the
 * caller or the JAXB binding supplies.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDLecturer extends MasterFileDTO implements Serializable {

	/**
	 * The amount is kept exactly as set. This class does not apply salaryCalcMethod to it or
	 * compute anything from it.
	 */
	private java.math.BigDecimal amount;
	private DTOContactInfo contactInfo;
	/**
	 * The five attachment slots are independent and each may be null. The class has no list or
	 * count of them, so adding a sixth means adding a new field and accessor pair.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	/**
	 * The hiring start date stays null until it is set, and no range is checked.
	 */
	private java.util.Date hiringStartDate;
	/**
	 * This is free text, and no format for the times is imposed here.
	 */
	private String preferredTimes;
	private String salaryCalcMethod;

	public java.math.BigDecimal getAmount() {
		return amount;
	}

	public DTOContactInfo getContactInfo() {
		return contactInfo;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public java.util.Date getHiringStartDate() {
		return hiringStartDate;
	}

	public String getPreferredTimes() {
		return preferredTimes;
	}

	public String getSalaryCalcMethod() {
		return salaryCalcMethod;
	}

	public void setAmount(java.math.BigDecimal amount) {
		this.amount = amount;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setContactInfo(DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	public void setHiringStartDate(java.util.Date hiringStartDate) {
		this.hiringStartDate = hiringStartDate;
	}

	public void setPreferredTimes(String preferredTimes) {
		this.preferredTimes = preferredTimes;
	}

	public void setSalaryCalcMethod(String salaryCalcMethod) {
		this.salaryCalcMethod = salaryCalcMethod;
	}
}
