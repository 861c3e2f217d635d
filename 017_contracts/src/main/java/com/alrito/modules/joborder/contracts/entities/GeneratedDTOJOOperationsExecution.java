/*
 * An abstract JAXB-bound bean that adds one list of execution detail lines, behind a getter and
 * setter pair, to the fields inherited from DTOAbsJOJobExecution.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.modules.joborder.contracts.details.DTOJOOperationsExecutionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOOperationsExecution extends DTOAbsJOJobExecution implements Serializable {

	/**
	 * Empty by default; setDetails keeps the caller's list itself, not a copy.
	 */
	private List<DTOJOOperationsExecutionLine> details = new ArrayList<>();

	public GeneratedDTOJOOperationsExecution() {
	}

	public List<DTOJOOperationsExecutionLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOJOOperationsExecutionLine> details) {
		this.details = details;
	}

}
