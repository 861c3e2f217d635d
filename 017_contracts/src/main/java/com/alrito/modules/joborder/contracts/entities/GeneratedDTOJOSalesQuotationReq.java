/*
 * An abstract JAXB-bound bean extending DTOAbsJOSalesQuotation with two line lists, measure lines
 * and detail lines, each behind a getter and setter pair, with no further logic.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.modules.joborder.contracts.details.DTOJOSQuotationReqMeasureLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesQuotationReqLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOSalesQuotationReq extends DTOAbsJOSalesQuotation
		implements Serializable {

	/**
	 * Both lists start empty. Setting null through either setter replaces that default, and the
	 * getter then returns null.
	 */
	private List<DTOJOSQuotationReqMeasureLine> joMeasures = new ArrayList<>();
	private List<DTOJOSalesQuotationReqLine> details = new ArrayList<>();

	public GeneratedDTOJOSalesQuotationReq() {
	}

	public List<DTOJOSQuotationReqMeasureLine> getJoMeasures() {
		return this.joMeasures;
	}

	/**
	 * Returns the live list rather than a copy.
	 */
	public List<DTOJOSalesQuotationReqLine> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOJOSalesQuotationReqLine> details) {
		this.details = details;
	}

	public void setJoMeasures(List<DTOJOSQuotationReqMeasureLine> joMeasures) {
		this.joMeasures = joMeasures;
	}

}
