/*
 * Carries a document id and a flag in a JAXB root element. It is built either empty, for
 * unmarshalling and setters, or filled through the two-argument constructor.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.NaMaDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOReviewCRTNMPAvailableQtysReq extends NaMaDTO{

	/**
	 * Boxed Boolean, so it can be null as well as true or false, and callers that unbox it must
	 * check.
	 */
	private Boolean includeItemInResult;
	private String docId;
	
	public DTOReviewCRTNMPAvailableQtysReq() {
		super();
	}

	/**
	 * Takes docId first and includeItemInResult second, the reverse of the field order.
	 */
	public DTOReviewCRTNMPAvailableQtysReq(String docId,Boolean includeItemInResult) {
		this.includeItemInResult = includeItemInResult;
		this.docId =docId;
	}

	public Boolean getIncludeItemInResult() {
		return includeItemInResult;
	}

	public void setIncludeItemInResult(Boolean includeItemInResult) {
		this.includeItemInResult = includeItemInResult;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}
	
}
