/*
 * Extends DTOAbsJOSalesQuotation with a damage cost total and a list of DTOJODamageDocLine
 * details, which JAXB binds through the getter and setter pairs.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.modules.joborder.contracts.details.DTOJODamageDocLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJODamageDoc extends DTOAbsJOSalesQuotation implements Serializable {

	private BigDecimal totalDamageCostValues;
	/**
	 * details starts empty rather than null. totalDamageCostValues is not derived from the lines,
	 * so it must be set separately when the lines change.
	 */
	private List<DTOJODamageDocLine> details = new ArrayList<DTOJODamageDocLine>();

	public BigDecimal getTotalDamageCostValues() {
		return totalDamageCostValues;
	}

	public List<DTOJODamageDocLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOJODamageDocLine> details) {
		this.details = details;
	}

	public void setTotalDamageCostValues(BigDecimal totalDamageCostValues) {
		this.totalDamageCostValues = totalDamageCostValues;
	}

}
