/*
 * Returns a salary payment outcome as a list of result lines plus one total.
 */
package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSalaryPaymentResult implements java.io.Serializable {
	/**
	 * Initialised to an empty ArrayList, so a fresh result marshals and iterates without a null
	 * check. setLines replaces the reference with the caller's list.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.valueobjects.DTOSalaryPaymentResultLine> lines = new java.util.ArrayList<>();
	/**
	 * Set independently of lines, and nothing here sums the lines, so keeping this total equal to
	 * their amounts falls to whoever fills the result.
	 */
	private java.math.BigDecimal totalSalaries;

	public java.util.List<com.alrito.modules.humanresource.contracts.valueobjects.DTOSalaryPaymentResultLine> getLines() {
		return lines;
	}

	public void setLines(java.util.List<com.alrito.modules.humanresource.contracts.valueobjects.DTOSalaryPaymentResultLine> lines) {
		this.lines = lines;
	}

	public java.math.BigDecimal getTotalSalaries() {
		return totalSalaries;
	}

	public void setTotalSalaries(java.math.BigDecimal totalSalaries) {
		this.totalSalaries = totalSalaries;
	}
}
