/*
 * Describes a repeat rule as a type string, a BigDecimal count, and startFrom and stopAfter dates,
 * without computing any occurrences from them.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTORecuringDocumentLine extends DTODetailLineWithAdditional implements Serializable {

	private String repeatEveryType;
	/**
	 * BigDecimal allows fractional or zero values such as 0.5; nothing here rejects them or checks
	 * them against repeatEveryType.
	 */
	private BigDecimal repeatEveryValue;
	private Date startFrom;
	/**
	 * No check that stopAfter falls after startFrom, and both Dates are stored and returned by
	 * reference.
	 */
	private Date stopAfter;

	public String getRepeatEveryType() {
		return repeatEveryType;
	}

	public void setRepeatEveryType(String repeatEveryType) {
		this.repeatEveryType = repeatEveryType;
	}

	public BigDecimal getRepeatEveryValue() {
		return repeatEveryValue;
	}

	public void setRepeatEveryValue(BigDecimal repeatEveryValue) {
		this.repeatEveryValue = repeatEveryValue;
	}

	public Date getStartFrom() {
		return startFrom;
	}

	public void setStartFrom(Date startFrom) {
		this.startFrom = startFrom;
	}

	public Date getStopAfter() {
		return stopAfter;
	}

	public void setStopAfter(Date stopAfter) {
		this.stopAfter = stopAfter;
	}
}
