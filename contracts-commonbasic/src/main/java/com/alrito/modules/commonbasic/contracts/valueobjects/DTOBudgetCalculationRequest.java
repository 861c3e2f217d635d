/*
 * Carries a budget calculation request as a JAXB root element whose single property is its list of
 * detail lines.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOBudgetCalculationRequest implements Serializable {

	/**
	 * Starts as an empty list, so a new request has no lines rather than a null list.
	 */
	private List<DTOBudgetCalcReqLine> details = new ArrayList<>();

	public List<DTOBudgetCalcReqLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOBudgetCalcReqLine> details) {
		this.details = details;
	}
}
