/*
 * Holds one plan line: twelve month slots of type DTOMonthTarget, m1 through m12, and two
 * BigDecimal totals, each a JAXB-bound getter/setter pair on top of the detail line it extends.
 * The totals are stored fields, not computed: nothing here sums the month slots, so whoever fills
 * the line must keep totalOfPlanned and totalOfExcuted in step with them. Setters accept null and
 * keep the caller's object without copying.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.crm.contracts.valueobjects.DTOMonthTarget;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMPlanLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Implicitly calls the superclass constructor; with no initialisers, every total and month
	 * slot starts null rather than zero.
	 */
	public GeneratedDTOCRMPlanLine() {
	}

	/**
	 * Readers must handle null, since the field has no default: for example, a freshly built line
	 * returns null from getTotalOfExcuted, not BigDecimal.ZERO.
	 */
	private java.math.BigDecimal totalOfExcuted;
	private java.math.BigDecimal totalOfPlanned;
	/**
	 * Each month slot is independent; its setter replaces only that slot and leaves the totals
	 * untouched.
	 */
	private DTOMonthTarget m1;
	private DTOMonthTarget m10;
	private DTOMonthTarget m11;
	private DTOMonthTarget m12;
	private DTOMonthTarget m2;
	private DTOMonthTarget m3;
	private DTOMonthTarget m4;
	private DTOMonthTarget m5;
	private DTOMonthTarget m6;
	private DTOMonthTarget m7;
	private DTOMonthTarget m8;
	private DTOMonthTarget m9;
	public java.math.BigDecimal getTotalOfExcuted() {
		return totalOfExcuted;
	}
	public java.math.BigDecimal getTotalOfPlanned() {
		return totalOfPlanned;
	}
	public DTOMonthTarget getM1() {
		return m1;
	}
	public DTOMonthTarget getM10() {
		return m10;
	}
	public DTOMonthTarget getM11() {
		return m11;
	}
	public DTOMonthTarget getM12() {
		return m12;
	}
	public DTOMonthTarget getM2() {
		return m2;
	}
	public DTOMonthTarget getM3() {
		return m3;
	}
	public DTOMonthTarget getM4() {
		return m4;
	}
	public DTOMonthTarget getM5() {
		return m5;
	}
	public DTOMonthTarget getM6() {
		return m6;
	}
	public DTOMonthTarget getM7() {
		return m7;
	}
	public DTOMonthTarget getM8() {
		return m8;
	}
	public DTOMonthTarget getM9() {
		return m9;
	}
	public void setM1(DTOMonthTarget m1) {
		this.m1 = m1;
	}
	public void setM10(DTOMonthTarget m10) {
		this.m10 = m10;
	}
	public void setM11(DTOMonthTarget m11) {
		this.m11 = m11;
	}
	public void setM12(DTOMonthTarget m12) {
		this.m12 = m12;
	}
	public void setM2(DTOMonthTarget m2) {
		this.m2 = m2;
	}
	public void setM3(DTOMonthTarget m3) {
		this.m3 = m3;
	}
	public void setM4(DTOMonthTarget m4) {
		this.m4 = m4;
	}
	public void setM5(DTOMonthTarget m5) {
		this.m5 = m5;
	}
	public void setM6(DTOMonthTarget m6) {
		this.m6 = m6;
	}
	public void setM7(DTOMonthTarget m7) {
		this.m7 = m7;
	}
	public void setM8(DTOMonthTarget m8) {
		this.m8 = m8;
	}
	public void setM9(DTOMonthTarget m9) {
		this.m9 = m9;
	}
	public void setTotalOfExcuted(java.math.BigDecimal totalOfExcuted) {
		this.totalOfExcuted = totalOfExcuted;
	}
	public void setTotalOfPlanned(java.math.BigDecimal totalOfPlanned) {
		this.totalOfPlanned = totalOfPlanned;
	}


}
