/*
 * Groups three decimal amounts for a letter of credit: a covered amount, a covered percentage and
 * the total amount. It is both a JAXB-bound and a Java-serializable value object.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOLetterOfCreditValues implements Serializable {

	private BigDecimal coveredAmount;
	/**
	 * Stored as given. Nothing here ties it to coveredAmount or lcAmount, so any consistency
	 * between the three values is up to the code that fills them.
	 */
	private BigDecimal coveredPercentage;
	private BigDecimal lcAmount;

	public BigDecimal getCoveredAmount() {
		return coveredAmount;
	}

	public void setCoveredAmount(BigDecimal coveredAmount) {
		this.coveredAmount = coveredAmount;
	}

	public BigDecimal getCoveredPercentage() {
		return coveredPercentage;
	}

	public void setCoveredPercentage(BigDecimal coveredPercentage) {
		this.coveredPercentage = coveredPercentage;
	}

	public BigDecimal getLcAmount() {
		return lcAmount;
	}

	public void setLcAmount(BigDecimal lcAmount) {
		this.lcAmount = lcAmount;
	}
}
