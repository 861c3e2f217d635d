/*
 * Holds the settings and outcome of one Eltezam submission document. Seven Boolean switches pick
 * which kinds of information are sent. A date range and four entity references set the scope. Two
 * counters hold failed and succeeded requests, and a list holds DTOEltezamSubmissionLine details.
 * The abstract class only stores and returns these through getter and setter pairs, which JAXB
 * binds under property access. It derives and validates nothing, so every rule about these values
 * lives in callers.
 */
package com.alrito.modules.integrations.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.integrations.contracts.details.DTOEltezamSubmissionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEltezamSubmissionDoc extends DocumentFileDTO implements Serializable {
	/**
	 * Each switch is a boxed Boolean, so it is null until set. Unboxing a null, as in if
	 * (getSendJobInfo()), throws NullPointerException, while Boolean.TRUE.equals(value) treats
	 * null as false.
	 */
	private Boolean sendAppraisalInfo;
	private Boolean sendEmployeeHistoricalInfo;
	private Boolean sendEmployeeInfo;
	private Boolean sendJobInfo;
	private Boolean sendPayslipInfo;
	private Boolean sendQualificationInfo;
	private Boolean sendVacationInfo;
	/**
	 * Both dates are mutable java.util.Date objects kept and returned by the same reference, so
	 * changing a returned Date changes this document. Nothing here checks that fromDate comes
	 * before toDate.
	 */
	private Date fromDate;
	private Date toDate;
	private EntityReferenceData eltezamConfig;
	private EntityReferenceData employeeGroup;
	private EntityReferenceData hrPeriod;
	private EntityReferenceData hrYear;
	/**
	 * The two counters are independent boxed Integers that start as null rather than 0.
	 * Incrementing one before it is set throws NullPointerException on unboxing, and nothing ties
	 * their sum to details.size().
	 */
	private Integer failedRequestsCount;
	private Integer succeededRequestsCount;
	/**
	 * Starts as an empty list so a new document can be appended to at once. getDetails hands out
	 * this same list, so a caller's adds and removes go straight into the document. setDetails can
	 * replace it with any list, null included.
	 */
	private List<DTOEltezamSubmissionLine> details = new ArrayList<DTOEltezamSubmissionLine>();

	public Boolean getSendAppraisalInfo() {
		return sendAppraisalInfo;
	}

	public Boolean getSendEmployeeHistoricalInfo() {
		return sendEmployeeHistoricalInfo;
	}

	public Boolean getSendEmployeeInfo() {
		return sendEmployeeInfo;
	}

	public Boolean getSendJobInfo() {
		return sendJobInfo;
	}

	public Boolean getSendPayslipInfo() {
		return sendPayslipInfo;
	}

	public Boolean getSendQualificationInfo() {
		return sendQualificationInfo;
	}

	public Boolean getSendVacationInfo() {
		return sendVacationInfo;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public EntityReferenceData getEltezamConfig() {
		return eltezamConfig;
	}

	public EntityReferenceData getEmployeeGroup() {
		return employeeGroup;
	}

	public EntityReferenceData getHrPeriod() {
		return hrPeriod;
	}

	public EntityReferenceData getHrYear() {
		return hrYear;
	}

	public Integer getFailedRequestsCount() {
		return failedRequestsCount;
	}

	public Integer getSucceededRequestsCount() {
		return succeededRequestsCount;
	}

	public List<DTOEltezamSubmissionLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOEltezamSubmissionLine> details) {
		this.details = details;
	}

	public void setEltezamConfig(EntityReferenceData eltezamConfig) {
		this.eltezamConfig = eltezamConfig;
	}

	public void setEmployeeGroup(EntityReferenceData employeeGroup) {
		this.employeeGroup = employeeGroup;
	}

	public void setFailedRequestsCount(Integer failedRequestsCount) {
		this.failedRequestsCount = failedRequestsCount;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setHrPeriod(EntityReferenceData hrPeriod) {
		this.hrPeriod = hrPeriod;
	}

	public void setHrYear(EntityReferenceData hrYear) {
		this.hrYear = hrYear;
	}

	public void setSendAppraisalInfo(Boolean sendAppraisalInfo) {
		this.sendAppraisalInfo = sendAppraisalInfo;
	}

	public void setSendEmployeeHistoricalInfo(Boolean sendEmployeeHistoricalInfo) {
		this.sendEmployeeHistoricalInfo = sendEmployeeHistoricalInfo;
	}

	public void setSendEmployeeInfo(Boolean sendEmployeeInfo) {
		this.sendEmployeeInfo = sendEmployeeInfo;
	}

	public void setSendJobInfo(Boolean sendJobInfo) {
		this.sendJobInfo = sendJobInfo;
	}

	public void setSendPayslipInfo(Boolean sendPayslipInfo) {
		this.sendPayslipInfo = sendPayslipInfo;
	}

	public void setSendQualificationInfo(Boolean sendQualificationInfo) {
		this.sendQualificationInfo = sendQualificationInfo;
	}

	public void setSendVacationInfo(Boolean sendVacationInfo) {
		this.sendVacationInfo = sendVacationInfo;
	}

	public void setSucceededRequestsCount(Integer succeededRequestsCount) {
		this.succeededRequestsCount = succeededRequestsCount;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
}
