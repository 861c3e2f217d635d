/*
 * Holds one loading-table record as a mutable bean of hour and percent figures, dates and times,
 * two counts and a work-center reference. Each setter only stores its argument and each getter
 * only returns it, so nothing here computes, validates or keeps fields consistent with one
 * another. Every field starts as null. JAXB reads and writes the data through the getter/setter
 * pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With XmlAccessType.PROPERTY, JAXB binds the public getter/setter pairs rather than the private
 * fields, so renaming a getter and its setter renames the bound property. The class declares no
 * serialVersionUID, so Java serialization uses a value computed from the class structure, and
 * adding or removing a field changes it.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCLoadingTable extends DocumentFileDTO implements Serializable {

	/**
	 * The hour and percent fields are independent. After setAppointmentsHours(8) and
	 * setTotalAvailableHours(40), appointmentsPercent is still null, because no code here derives
	 * 20 or any other value from that pair.
	 */
	private BigDecimal appointmentsHours;
	private BigDecimal appointmentsPercent;
	private BigDecimal carryOverHours;
	private BigDecimal carryOverPercent;
	private BigDecimal emergenciesHours;
	private BigDecimal emergenciesPercent;
	private BigDecimal hoursPerWorkBay;
	/**
	 * remainingHours and remainingPercent are stored as given and are not recomputed when the
	 * other hour fields change.
	 */
	private BigDecimal remainingHours;
	private BigDecimal remainingPercent;
	private BigDecimal totalAvailableHours;
	private BigDecimal walkInHours;
	private BigDecimal walkInPercent;
	/**
	 * The Date values are kept by reference with no copy, so a caller that mutates a Date after
	 * passing it in, or one returned by a getter, changes this DTO too. No check keeps fromDate
	 * before toDate or receptionStartTime before receptionEndTime.
	 */
	private Date fromDate;
	private Date receptionAverageTime;
	private Date receptionEndTime;
	private Date receptionStartTime;
	private Date toDate;
	private EntityReferenceData workCenter;
	/**
	 * These counts are boxed Integers that default to null, so unboxing getWorkBaysCount() into an
	 * int before it is set throws a NullPointerException.
	 */
	private Integer receptionEngineersCount;
	private Integer workBaysCount;

	/**
	 * Subclasses chain to this no-argument constructor, which leaves every field null.
	 */
	public GeneratedDTOSrvCLoadingTable() {
		super();
	}

	public BigDecimal getAppointmentsHours() {
		return appointmentsHours;
	}

	public BigDecimal getAppointmentsPercent() {
		return appointmentsPercent;
	}

	public BigDecimal getCarryOverHours() {
		return carryOverHours;
	}

	public BigDecimal getCarryOverPercent() {
		return carryOverPercent;
	}

	public BigDecimal getEmergenciesHours() {
		return emergenciesHours;
	}

	public BigDecimal getEmergenciesPercent() {
		return emergenciesPercent;
	}

	public BigDecimal getHoursPerWorkBay() {
		return hoursPerWorkBay;
	}

	public BigDecimal getRemainingHours() {
		return remainingHours;
	}

	public BigDecimal getRemainingPercent() {
		return remainingPercent;
	}

	public BigDecimal getTotalAvailableHours() {
		return totalAvailableHours;
	}

	public BigDecimal getWalkInHours() {
		return walkInHours;
	}

	public BigDecimal getWalkInPercent() {
		return walkInPercent;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public Date getReceptionAverageTime() {
		return receptionAverageTime;
	}

	public Date getReceptionEndTime() {
		return receptionEndTime;
	}

	public Date getReceptionStartTime() {
		return receptionStartTime;
	}

	public Date getToDate() {
		return toDate;
	}

	public EntityReferenceData getWorkCenter() {
		return workCenter;
	}

	public Integer getReceptionEngineersCount() {
		return receptionEngineersCount;
	}

	public Integer getWorkBaysCount() {
		return workBaysCount;
	}

	public void setAppointmentsHours(BigDecimal appointmentsHours) {
		this.appointmentsHours = appointmentsHours;
	}

	public void setAppointmentsPercent(BigDecimal appointmentsPercent) {
		this.appointmentsPercent = appointmentsPercent;
	}

	public void setCarryOverHours(BigDecimal carryOverHours) {
		this.carryOverHours = carryOverHours;
	}

	public void setCarryOverPercent(BigDecimal carryOverPercent) {
		this.carryOverPercent = carryOverPercent;
	}

	public void setEmergenciesHours(BigDecimal emergenciesHours) {
		this.emergenciesHours = emergenciesHours;
	}

	public void setEmergenciesPercent(BigDecimal emergenciesPercent) {
		this.emergenciesPercent = emergenciesPercent;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setHoursPerWorkBay(BigDecimal hoursPerWorkBay) {
		this.hoursPerWorkBay = hoursPerWorkBay;
	}

	public void setReceptionAverageTime(Date receptionAverageTime) {
		this.receptionAverageTime = receptionAverageTime;
	}

	public void setReceptionEndTime(Date receptionEndTime) {
		this.receptionEndTime = receptionEndTime;
	}

	public void setReceptionEngineersCount(Integer receptionEngineersCount) {
		this.receptionEngineersCount = receptionEngineersCount;
	}

	public void setReceptionStartTime(Date receptionStartTime) {
		this.receptionStartTime = receptionStartTime;
	}

	public void setRemainingHours(BigDecimal remainingHours) {
		this.remainingHours = remainingHours;
	}

	public void setRemainingPercent(BigDecimal remainingPercent) {
		this.remainingPercent = remainingPercent;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setTotalAvailableHours(BigDecimal totalAvailableHours) {
		this.totalAvailableHours = totalAvailableHours;
	}

	public void setWalkInHours(BigDecimal walkInHours) {
		this.walkInHours = walkInHours;
	}

	public void setWalkInPercent(BigDecimal walkInPercent) {
		this.walkInPercent = walkInPercent;
	}

	public void setWorkBaysCount(Integer workBaysCount) {
		this.workBaysCount = workBaysCount;
	}

	public void setWorkCenter(EntityReferenceData workCenter) {
		this.workCenter = workCenter;
	}

}
