/*
 * Extends the shared material line with a forecast: fifteen numbered DTOForecastUnit slots, six
 * decimal totals, four of them quarter totals, and a list of DTOMRPDemandSysEntry entries. Every
 * value is stored and returned as is, and no total is computed from the units or entries, so the
 * code that fills a line must keep the totals and slots in agreement. The list starts empty and,
 * unlike the other fields, is not null unless a caller sets it so.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.manufacturing.contracts.valueobjects.DTOForecastUnit;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOMRPDemandSysEntry;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPForecastingLine extends DTOAbstractMaterialLine
		implements Serializable {

	/**
	 * These totals are plain BigDecimal fields, null until set; for example, filling every unit
	 * slot still leaves totalQty null until setTotalQty is called, since nothing here sums them.
	 */
	private java.math.BigDecimal totalFirstQuarter;

	private java.math.BigDecimal totalForecastedQty;

	private java.math.BigDecimal totalFourthQuarter;

	private java.math.BigDecimal totalQty;

	private java.math.BigDecimal totalSecQuarter;

	private java.math.BigDecimal totalThirdQuarter;

	/**
	 * The fifteen slots are separate properties rather than an indexed list, declared with unit10
	 * to unit15 ahead of unit1; declaration order has no effect on access, and code that walks the
	 * slots must call each getter by name.
	 */
	private DTOForecastUnit unit10;

	private DTOForecastUnit unit11;

	private DTOForecastUnit unit12;

	private DTOForecastUnit unit13;

	private DTOForecastUnit unit14;

	private DTOForecastUnit unit15;

	private DTOForecastUnit unit1;

	private DTOForecastUnit unit2;

	private DTOForecastUnit unit3;

	private DTOForecastUnit unit4;

	private DTOForecastUnit unit5;

	private DTOForecastUnit unit6;

	private DTOForecastUnit unit7;

	private DTOForecastUnit unit8;

	private DTOForecastUnit unit9;

	/**
	 * Initialised to an empty ArrayList so a fresh line yields a list callers can add to directly.
	 */
	private java.util.List<DTOMRPDemandSysEntry> entries = new ArrayList<DTOMRPDemandSysEntry>();

	/**
	 * Returns the live list, not a copy, so entries added through it become part of this line's
	 * state.
	 */
	public java.util.List<DTOMRPDemandSysEntry> getEntries() {
		return this.entries;
	}

	public java.math.BigDecimal getTotalFirstQuarter() {
		return this.totalFirstQuarter;
	}

	public java.math.BigDecimal getTotalForecastedQty() {
		return this.totalForecastedQty;
	}

	public java.math.BigDecimal getTotalFourthQuarter() {
		return this.totalFourthQuarter;
	}

	public java.math.BigDecimal getTotalQty() {
		return this.totalQty;
	}

	public java.math.BigDecimal getTotalSecQuarter() {
		return this.totalSecQuarter;
	}

	public java.math.BigDecimal getTotalThirdQuarter() {
		return this.totalThirdQuarter;
	}

	public DTOForecastUnit getUnit1() {
		return this.unit1;
	}

	public DTOForecastUnit getUnit10() {
		return this.unit10;
	}

	public DTOForecastUnit getUnit11() {
		return this.unit11;
	}

	public DTOForecastUnit getUnit12() {
		return this.unit12;
	}

	public DTOForecastUnit getUnit13() {
		return this.unit13;
	}

	public DTOForecastUnit getUnit14() {
		return this.unit14;
	}

	public DTOForecastUnit getUnit15() {
		return this.unit15;
	}

	public DTOForecastUnit getUnit2() {
		return this.unit2;
	}

	public DTOForecastUnit getUnit3() {
		return this.unit3;
	}

	public DTOForecastUnit getUnit4() {
		return this.unit4;
	}

	public DTOForecastUnit getUnit5() {
		return this.unit5;
	}

	public DTOForecastUnit getUnit6() {
		return this.unit6;
	}

	public DTOForecastUnit getUnit7() {
		return this.unit7;
	}

	public DTOForecastUnit getUnit8() {
		return this.unit8;
	}

	public DTOForecastUnit getUnit9() {
		return this.unit9;
	}

	/**
	 * Replaces the list reference without copying: the line then shares the caller's list, and
	 * passing null makes getEntries return null.
	 */
	public void setEntries(java.util.List<DTOMRPDemandSysEntry> entries) {
		this.entries = entries;
	}

	public void setTotalFirstQuarter(java.math.BigDecimal totalFirstQuarter) {
		this.totalFirstQuarter = totalFirstQuarter;
	}

	public void setTotalForecastedQty(java.math.BigDecimal totalForecastedQty) {
		this.totalForecastedQty = totalForecastedQty;
	}

	public void setTotalFourthQuarter(java.math.BigDecimal totalFourthQuarter) {
		this.totalFourthQuarter = totalFourthQuarter;
	}

	public void setTotalQty(java.math.BigDecimal totalQty) {
		this.totalQty = totalQty;
	}

	public void setTotalSecQuarter(java.math.BigDecimal totalSecQuarter) {
		this.totalSecQuarter = totalSecQuarter;
	}

	public void setTotalThirdQuarter(java.math.BigDecimal totalThirdQuarter) {
		this.totalThirdQuarter = totalThirdQuarter;
	}

	public void setUnit1(DTOForecastUnit unit1) {
		this.unit1 = unit1;
	}

	public void setUnit10(DTOForecastUnit unit10) {
		this.unit10 = unit10;
	}

	public void setUnit11(DTOForecastUnit unit11) {
		this.unit11 = unit11;
	}

	public void setUnit12(DTOForecastUnit unit12) {
		this.unit12 = unit12;
	}

	public void setUnit13(DTOForecastUnit unit13) {
		this.unit13 = unit13;
	}

	public void setUnit14(DTOForecastUnit unit14) {
		this.unit14 = unit14;
	}

	public void setUnit15(DTOForecastUnit unit15) {
		this.unit15 = unit15;
	}

	public void setUnit2(DTOForecastUnit unit2) {
		this.unit2 = unit2;
	}

	public void setUnit3(DTOForecastUnit unit3) {
		this.unit3 = unit3;
	}

	public void setUnit4(DTOForecastUnit unit4) {
		this.unit4 = unit4;
	}

	public void setUnit5(DTOForecastUnit unit5) {
		this.unit5 = unit5;
	}

	public void setUnit6(DTOForecastUnit unit6) {
		this.unit6 = unit6;
	}

	public void setUnit7(DTOForecastUnit unit7) {
		this.unit7 = unit7;
	}

	public void setUnit8(DTOForecastUnit unit8) {
		this.unit8 = unit8;
	}

	public void setUnit9(DTOForecastUnit unit9) {
		this.unit9 = unit9;
	}
}
