/*
 * Abstract JAXB-mapped holder for three BigDecimal totals. Because access type is PROPERTY, the
 * getter and setter pairs, not the fields, define what is bound. Every total starts null and stays
 * null until its setter runs, so readers must allow for absent values.
 */
package com.alrito.modules.ecpa.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPATotals implements Serializable {

	/**
	 * Stored as given by the setter, with no scale or rounding applied here.
	 */
	private BigDecimal empRateTotal;
	private BigDecimal expectedTimeTotal;
	private BigDecimal projectExpenseTotal;


	public GeneratedDTOCPATotals() {
		super();
	}
	public BigDecimal getEmpRateTotal() {
		return empRateTotal;
	}
	public BigDecimal getExpectedTimeTotal() {
		return expectedTimeTotal;
	}
	public BigDecimal getProjectExpenseTotal() {
		return projectExpenseTotal;
	}
	public void setEmpRateTotal(BigDecimal empRateTotal) {
		this.empRateTotal = empRateTotal;
	}
	public void setExpectedTimeTotal(BigDecimal expectedTimeTotal) {
		this.expectedTimeTotal = expectedTimeTotal;
	}
	public void setProjectExpenseTotal(BigDecimal projectExpenseTotal) {
		this.projectExpenseTotal = projectExpenseTotal;
	}

}
