package com.alrito.modules.humanresource.requests;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHRCandidateReq implements java.io.Serializable {
	private java.lang.String candidateId;
	private java.lang.String jobOfferId;
	private java.util.Date startDate;

	public java.lang.String getCandidateId() {
		return candidateId;
	}

	public void setCandidateId(java.lang.String candidateId) {
		this.candidateId = candidateId;
	}

	public java.lang.String getJobOfferId() {
		return jobOfferId;
	}

	public void setJobOfferId(java.lang.String jobOfferId) {
		this.jobOfferId = jobOfferId;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}

	public static com.alrito.modules.humanresource.requests.DTOHRCandidateReq byCandidateId(java.lang.String candidateId, java.util.Date startDate) {
		DTOHRCandidateReq request = new DTOHRCandidateReq();
		request.setCandidateId(candidateId);
		request.setStartDate(startDate);
		return request;
	}

	public static com.alrito.modules.humanresource.requests.DTOHRCandidateReq byJobOfferId(java.lang.String jobOfferId, java.util.Date startDate) {
		DTOHRCandidateReq request = new DTOHRCandidateReq();
		request.setJobOfferId(jobOfferId);
		request.setStartDate(startDate);
		return request;
	}
}
