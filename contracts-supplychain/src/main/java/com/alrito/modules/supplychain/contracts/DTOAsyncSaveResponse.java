/*
 * Response holding a generated document id alongside two failure lists, with JAXB binding each
 * through its accessor pair.
 */
package com.alrito.modules.supplychain.contracts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAsyncSaveResponse implements Serializable {

	/**
	 * Both lists start empty, so a response with no failures returns empty lists rather than null
	 * unless a setter installs null.
	 */
	private List<String> failedBatches = new ArrayList<>();
	/**
	 * Typed as List<Object>, so any element type is accepted; JAXB marshals only elements whose
	 * classes its context knows.
	 */
	private List<Object> failures = new ArrayList<>();
	private String generatedDocId;

	public List<String> getFailedBatches() {
		return failedBatches;
	}

	public void setFailedBatches(List<String> failedBatches) {
		this.failedBatches = failedBatches;
	}

	public List<Object> getFailures() {
		return failures;
	}

	public void setFailures(List<Object> failures) {
		this.failures = failures;
	}

	public String getGeneratedDocId() {
		return generatedDocId;
	}

	public void setGeneratedDocId(String generatedDocId) {
		this.generatedDocId = generatedDocId;
	}
}
