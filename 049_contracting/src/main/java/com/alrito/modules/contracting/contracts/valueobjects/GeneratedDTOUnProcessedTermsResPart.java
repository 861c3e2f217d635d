/*
 * Holds one part of a result for unprocessed terms: an execution line id with its payment
 * percentage and unprocessed value. Each is a nullable field whose accessors JAXB binds.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOUnProcessedTermsResPart implements Serializable {

	/**
	 * The percentage and the value are set independently; nothing here computes one from the other
	 * or checks that both are present.
	 */
	private BigDecimal paymentPercentage;

	private BigDecimal unprocessedValue;

	private String executionLineId;

	public BigDecimal getPaymentPercentage() {
		return this.paymentPercentage;
	}

	public BigDecimal getUnprocessedValue() {
		return this.unprocessedValue;
	}

	public String getExecutionLineId() {
		return this.executionLineId;
	}

	public void setExecutionLineId(String executionLineId) {
		this.executionLineId = executionLineId;
	}

	public void setPaymentPercentage(BigDecimal paymentPercentage) {
		this.paymentPercentage = paymentPercentage;
	}

	public void setUnprocessedValue(BigDecimal unprocessedValue) {
		this.unprocessedValue = unprocessedValue;
	}


}
