/*
 * Result wrapping a list of order execution lines.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.details.DTOOrderExecutionLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOrderOperationsDetailsResult implements Serializable {

	/**
	 * Starts as an empty ArrayList, so a fresh result reports no lines instead of null.
	 */
	private List<DTOOrderExecutionLine> details = new ArrayList<>();

	public List<DTOOrderExecutionLine> getDetails() {
		return details;
	}

	/**
	 * Stores the given list reference as is. Passing null replaces the empty default, and
	 * getDetails then returns null.
	 */
	public void setDetails(List<DTOOrderExecutionLine> details) {
		this.details = details;
	}
}
