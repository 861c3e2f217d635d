/*
 * Extends the abstract timesheet line with approval data for one line: accept, reject and
 * processed flags, the approval time, an actual employee rate, employee remarks and a string of
 * source line ids. Accept and reject are separate fields, and the class sets each independently of
 * the other.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCPATimeSheetApprLine extends com.alrito.modules.ecpa.contracts.details.DTOAbstractCPATimeSheetLine implements java.io.Serializable {

	/**
	 * BigDecimal keeps the rate's exact decimal value. Null means no rate was set, not zero.
	 */
	private BigDecimal actualEmpRate;
	private Boolean accept;
	private Boolean processedLine;
	private Boolean reject;
	private Date approvedTime;
	private String empRemarks;
	/**
	 * All source line ids sit in one String that this class neither splits nor checks, so its
	 * format is set by whoever fills it.
	 */
	private String sourceLineIds;

	public BigDecimal getActualEmpRate() {
		return actualEmpRate;
	}

	public Boolean getAccept() {
		return accept;
	}

	public Boolean getProcessedLine() {
		return processedLine;
	}

	public Boolean getReject() {
		return reject;
	}

	public Date getApprovedTime() {
		return approvedTime;
	}

	public String getEmpRemarks() {
		return empRemarks;
	}

	public String getSourceLineIds() {
		return sourceLineIds;
	}

	public void setAccept(Boolean accept) {
		this.accept = accept;
	}

	public void setActualEmpRate(BigDecimal actualEmpRate) {
		this.actualEmpRate = actualEmpRate;
	}

	public void setApprovedTime(Date approvedTime) {
		this.approvedTime = approvedTime;
	}

	public void setEmpRemarks(String empRemarks) {
		this.empRemarks = empRemarks;
	}

	public void setProcessedLine(Boolean processedLine) {
		this.processedLine = processedLine;
	}

	public void setReject(Boolean reject) {
		this.reject = reject;
	}

	public void setSourceLineIds(String sourceLineIds) {
		this.sourceLineIds = sourceLineIds;
	}

}
