/*
 * Carries one execution entry of a ticket as an abstract, JAXB-bound data holder: who worked
 * (employee, external responsible), on which ticket, over which dates and times, how far along,
 * plus remarks and one attachment. Every field is private and reached only through its getter and
 * setter pair, and with PROPERTY access those pairs are what XML binding reads and writes. No
 * method derives, checks or links one field from another, so callers must keep related values
 * consistent themselves.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

/**
 * With PROPERTY access, XML element names come from the getter and setter pairs, not the fields:
 * getNetTimeInDecimal with setNetTimeInDecimal maps to netTimeInDecimal, so renaming either method
 * renames or drops that element.
 */
@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMTicketExecutionLine extends DTODetailLineWithAdditional implements java.io.Serializable {
	/**
	 * Both percentages are stored exactly as given, with no range check and no link between them:
	 * finished 60 and remaining 70 are kept as is, and nothing computes one from the other.
	 */
	private BigDecimal finishedPercent ;
	private BigDecimal netTimeInDecimal ;
	private BigDecimal remainingPercent ;
	private DTOLargeData attachment ;
	/**
	 * Dates and times live in separate Date fields, so a from date and a from time are two objects
	 * that no code here combines into one moment.
	 */
	private Date fromDate ;
	private Date fromTime ;
	/**
	 * netTime as a Date and netTimeInDecimal as a number sit side by side with no conversion
	 * between them; setting one leaves the other unchanged.
	 */
	private Date netTime ;
	private Date toDate ;
	private Date toTime ;
	private EntityReferenceData employee ;
	private EntityReferenceData externalResponsible ;
	private EntityReferenceData troubleTicket ;
	private String remarks ;
	public DTOLargeData getAttachment() {
		return attachment;
	}
	public EntityReferenceData getEmployee() {
		return employee;
	}
	public EntityReferenceData getExternalResponsible() {
		return externalResponsible;
	}
	public BigDecimal getFinishedPercent() {
		return finishedPercent;
	}
	public Date getFromDate() {
		return fromDate;
	}
	public Date getFromTime() {
		return fromTime;
	}
	public Date getNetTime() {
		return netTime;
	}
	public BigDecimal getNetTimeInDecimal() {
		return netTimeInDecimal;
	}
	public BigDecimal getRemainingPercent() {
		return remainingPercent;
	}
	public String getRemarks() {
		return remarks;
	}
	public Date getToDate() {
		return toDate;
	}
	public Date getToTime() {
		return toTime;
	}
	public EntityReferenceData getTroubleTicket() {
		return troubleTicket;
	}
	public void setAttachment(DTOLargeData v){
		attachment = v;
	}
	public void setEmployee(EntityReferenceData v){
		employee = v;
	}
	public void setExternalResponsible(EntityReferenceData v){
		externalResponsible = v;
	}
	public void setFinishedPercent(BigDecimal v){
		finishedPercent = v;
	}
	/**
	 * The Date reference is stored directly, so a caller who changes that Date afterwards also
	 * changes this line's value.
	 */
	public void setFromDate(Date v){
		fromDate = v;
	}
	public void setFromTime(Date v){
		fromTime = v;
	}
	public void setNetTime(Date v){
		netTime = v;
	}
	public void setNetTimeInDecimal(BigDecimal v){
		netTimeInDecimal = v;
	}
	public void setRemainingPercent(BigDecimal v){
		remainingPercent = v;
	}
	public void setRemarks(String v){
		remarks = v;
	}
	public void setToDate(Date v){
		toDate = v;
	}
	public void setToTime(Date v){
		toTime = v;
	}
	public void setTroubleTicket(EntityReferenceData v){
		troubleTicket = v;
	}
}
