/*
 * Abstract data holder for a work center record: pricing and capacity numbers, a reception time
 * window, a warehouse reference and a list of resource lines, on top of MasterFileDTO. JAXB binds
 * the properties through their getter and setter pairs. No method derives or validates any value.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCWorkCenterResLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCWorkCenter extends MasterFileDTO implements Serializable {

	private BigDecimal hourPrice;
	private BigDecimal hoursPerWorkBay;
	/**
	 * The three reception times are plain Date values, with no ordering check between start and
	 * end.
	 */
	private Date receptionAverageTime;
	private Date receptionEndTime;
	private Date receptionStartTime;
	private EntityReferenceData warehouse;
	/**
	 * The counts are boxed Integer, so null means unset, and unboxing a null count throws
	 * NullPointerException.
	 */
	private Integer receptionEngineersCount;
	private Integer workBaysCount;
	/**
	 * The list starts empty, so a new instance can take lines through getResources().add without a
	 * null check.
	 */
	private java.util.List<DTOSrvCWorkCenterResLine> resources = new ArrayList<>();

	public BigDecimal getHourPrice() {
		return hourPrice;
	}

	public BigDecimal getHoursPerWorkBay() {
		return hoursPerWorkBay;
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

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public Integer getReceptionEngineersCount() {
		return receptionEngineersCount;
	}

	public Integer getWorkBaysCount() {
		return workBaysCount;
	}

	/**
	 * Returns the live list, not a copy, so changes made through it alter this object's state.
	 */
	public java.util.List<DTOSrvCWorkCenterResLine> getResources() {
		return resources;
	}

	public void setHourPrice(BigDecimal hourPrice) {
		this.hourPrice = hourPrice;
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

	/**
	 * Replaces the list reference outright. Passing null makes getResources return null and loses
	 * the empty-list default.
	 */
	public void setResources(java.util.List<DTOSrvCWorkCenterResLine> resources) {
		this.resources = resources;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}

	public void setWorkBaysCount(Integer workBaysCount) {
		this.workBaysCount = workBaysCount;
	}

}
