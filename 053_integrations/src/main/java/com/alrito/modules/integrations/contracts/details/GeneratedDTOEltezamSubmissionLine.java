/*
 * Holds one line per employee on top of the detail-line fields from DTODetailLineWithAdditional.
 * Each line has an employee reference, counts of failed and succeeded operations, the last error
 * text and a send state string. The class has only getters and setters, which JAXB binds under
 * property access.
 */
package com.alrito.modules.integrations.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEltezamSubmissionLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData employee;
	/**
	 * Both counters are boxed Integers that stay null until set, so arithmetic such as
	 * getFailedOperations() + 1 throws NullPointerException on a fresh line.
	 */
	private Integer failedOperations;
	private Integer succeededOperations;
	private String lastError;
	/**
	 * Stored as free text; this class enforces no allowed set of states.
	 */
	private String sendState;

	public GeneratedDTOEltezamSubmissionLine() {
	}

	public EntityReferenceData getEmployee() {
		return employee;
	}

	public Integer getFailedOperations() {
		return failedOperations;
	}

	public Integer getSucceededOperations() {
		return succeededOperations;
	}

	public String getLastError() {
		return lastError;
	}

	public String getSendState() {
		return sendState;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setFailedOperations(Integer failedOperations) {
		this.failedOperations = failedOperations;
	}

	public void setLastError(String lastError) {
		this.lastError = lastError;
	}

	public void setSendState(String sendState) {
		this.sendState = sendState;
	}

	public void setSucceededOperations(Integer succeededOperations) {
		this.succeededOperations = succeededOperations;
	}
}
