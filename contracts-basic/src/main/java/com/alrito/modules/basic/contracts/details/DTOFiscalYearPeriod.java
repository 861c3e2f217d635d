/*
 * Describes one period through two codes, two names, a date range, an order number, status and
 * type strings, and a generatedPeriod reference, all on top of the inherited line data. Every
 * accessor just reads or writes its field, so no range, ordering or status rule is enforced by
 * this class.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFiscalYearPeriod extends DTODetailLineWithAdditional implements Serializable {

	private String code;
	/**
	 * Mutable Date objects are stored and returned by reference; changing the Date after
	 * setEndDate, or the one returned by getEndDate, also changes this period.
	 */
	private Date endDate;
	private EntityReferenceData generatedPeriod;
	private String name1;
	private String name2;
	/**
	 * Boxed Integer, so an unset order is null and unboxing it to int throws NullPointerException.
	 */
	private Integer periodOrder;
	private String periodStatus;
	private String periodType;
	private String shortCode;
	/**
	 * Nothing here checks that startDate lies before endDate; JAXB writes each Date as an
	 * xs:dateTime value.
	 */
	private Date startDate;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public EntityReferenceData getGeneratedPeriod() {
		return generatedPeriod;
	}

	public void setGeneratedPeriod(EntityReferenceData generatedPeriod) {
		this.generatedPeriod = generatedPeriod;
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

	public Integer getPeriodOrder() {
		return periodOrder;
	}

	public void setPeriodOrder(Integer periodOrder) {
		this.periodOrder = periodOrder;
	}

	public String getPeriodStatus() {
		return periodStatus;
	}

	public void setPeriodStatus(String periodStatus) {
		this.periodStatus = periodStatus;
	}

	public String getPeriodType() {
		return periodType;
	}

	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}

	public String getShortCode() {
		return shortCode;
	}

	public void setShortCode(String shortCode) {
		this.shortCode = shortCode;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
}
