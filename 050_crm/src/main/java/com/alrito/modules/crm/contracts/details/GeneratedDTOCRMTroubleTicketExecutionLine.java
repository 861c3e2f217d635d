/*
 * Holds one employee's execution record for a trouble ticket: start and end moments, execution
 * time, that employee's total execution time, a status text and the ticket's document id as a
 * string. It builds on DTOAbsCRMEmployeeLine and adds plain getter and setter pairs, which
 * PROPERTY access binds to XML. None of its setters validates its input, and no setter updates any
 * other field.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMTroubleTicketExecutionLine extends DTOAbsCRMEmployeeLine implements java.io.Serializable {
	/**
	 * Neither time value is derived here: executionTime is not computed from start and end, and
	 * empTotalExecutionTime is not a running sum of executionTime, so each holds whatever was last
	 * set.
	 */
	private BigDecimal empTotalExecutionTime ;
	private BigDecimal executionTime ;
	/**
	 * The code does not check the order of start and end, so an end before the start is stored
	 * unchanged.
	 */
	private Date endDateTime ;
	private Date startDateTime ;
	private EntityReferenceData employee ;
	private String status ;
	private String troubleTicketDocId ;
	public BigDecimal getEmpTotalExecutionTime() {
		return empTotalExecutionTime;
	}
	public BigDecimal getExecutionTime() {
		return executionTime;
	}
	public Date getEndDateTime() {
		return endDateTime;
	}
	public Date getStartDateTime() {
		return startDateTime;
	}
	public EntityReferenceData getEmployee() {
		return employee;
	}
	public String getStatus() {
		return status;
	}
	public String getTroubleTicketDocId() {
		return troubleTicketDocId;
	}
	public void setEmpTotalExecutionTime(BigDecimal v){
		empTotalExecutionTime = v;
	}
	public void setEmployee(EntityReferenceData v){
		employee = v;
	}
	public void setEndDateTime(Date v){
		endDateTime = v;
	}
	public void setExecutionTime(BigDecimal v){
		executionTime = v;
	}
	public void setStartDateTime(Date v){
		startDateTime = v;
	}
	public void setStatus(String v){
		status = v;
	}
	public void setTroubleTicketDocId(String v){
		troubleTicketDocId = v;
	}
}
