/*
 * Carries a single submission document id as a serializable, JAXB-bound request body; property
 * access means XML binding goes through the getter and setter pair.
 */
package com.alrito.modules.integrations.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEltezamRetryRequest implements Serializable {

	private String submissionDocId;

	/**
	 * JAXB needs this no-argument constructor to create instances while unmarshalling; it leaves
	 * the id null until the setter runs.
	 */
	public DTOEltezamRetryRequest() {
	}

	public DTOEltezamRetryRequest(String submissionDocId) {
		this.submissionDocId = submissionDocId;
	}

	public String getSubmissionDocId() {
		return submissionDocId;
	}

	public void setSubmissionDocId(String submissionDocId) {
		this.submissionDocId = submissionDocId;
	}

}
