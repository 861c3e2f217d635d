/*
 * Holds one vacation record: dates, a day count, codes and identifiers, bound to XML through JAXB
 * properties. Each value is read and written through a plain getter and setter, with no checks and
 * no derived values.
 */
package com.alrito.modules.integrations.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

/**
 * Abstract, so only a subclass can be created or unmarshalled; PROPERTY access makes JAXB use the
 * accessor pairs below.
 */
@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOEltezamVacationEntry extends DTOLocalEntity implements Serializable  {



	// ============= decisionDate ==========
	private Date decisionDate;

	public  Date  getDecisionDate(){
		return decisionDate;
	}

	// ============= endDate ==========
	private Date endDate;

	public  Date  getEndDate(){
		return endDate;
	}

	// ============= startDate ==========
	private Date startDate;

	/**
	 * Returns the stored mutable Date itself; nothing checks that it comes before endDate.
	 */
	public  Date  getStartDate(){
		return startDate;
	}

	// ============= vacationDaysPeriod ==========
	private Integer vacationDaysPeriod;

	/**
	 * Not derived from startDate and endDate: setting those dates a week apart leaves this count
	 * unchanged, and it stays null until set.
	 */
	public  Integer  getVacationDaysPeriod(){
		return vacationDaysPeriod;
	}

	// ============= decisionNumber ==========
	private String decisionNumber;

	public  String  getDecisionNumber(){
		return decisionNumber;
	}

	// ============= eltezamSysEntry_id ==========
	private String eltezamSysEntry_id;

	/**
	 * JAXB takes the property name from this accessor, so the element appears as
	 * eltezamSysEntry_id, underscore included.
	 */
	public  String  getEltezamSysEntry_id(){
		return eltezamSysEntry_id;
	}

	// ============= eltezamTransactionType ==========
	private String eltezamTransactionType;

	public  String  getEltezamTransactionType(){
		return eltezamTransactionType;
	}

	// ============= vacationCode ==========
	private String vacationCode;

	public  String  getVacationCode(){
		return vacationCode;
	}

	// ============= vacationID ==========
	private String vacationID;

	public  String  getVacationID(){
		return vacationID;
	}

	public void setDecisionDate(Date decisionDate) {
		this.decisionDate = decisionDate;
	}

	public void setDecisionNumber(String decisionNumber) {
		this.decisionNumber = decisionNumber;
	}

	public void setEltezamSysEntry_id(String eltezamSysEntry_id) {
		this.eltezamSysEntry_id = eltezamSysEntry_id;
	}

	public void setEltezamTransactionType(String eltezamTransactionType) {
		this.eltezamTransactionType = eltezamTransactionType;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setVacationCode(String vacationCode) {
		this.vacationCode = vacationCode;
	}

	/**
	 * Stores the count as given; zero or a negative value is accepted.
	 */
	public void setVacationDaysPeriod(Integer vacationDaysPeriod) {
		this.vacationDaysPeriod = vacationDaysPeriod;
	}

	public void setVacationID(String vacationID) {
		this.vacationID = vacationID;
	}
}
