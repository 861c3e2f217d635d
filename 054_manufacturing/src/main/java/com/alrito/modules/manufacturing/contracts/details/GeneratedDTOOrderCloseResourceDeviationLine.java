/*
 * Holds one resource deviation line as a mutable bean: eight BigDecimal hours, rates and costs and
 * two EntityReferenceData references, for an activity and a resource, on top of the
 * DTODetailLineWithAdditional base. Every getter returns its field and every setter replaces it
 * unchecked, so values may be null and none is computed from another. JAXB binds it through the
 * accessor pairs under PROPERTY access.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOOrderCloseResourceDeviationLine extends DTODetailLineWithAdditional implements Serializable {
	private BigDecimal actualHours;
	private BigDecimal avgActualHourRate;
	/**
	 * hoursDeviation and costDeviation are separate stored values; this class never compares
	 * actualHours with resourceStandardHours or totalActualCost with totalStandardCost, so callers
	 * must set them together.
	 */
	private BigDecimal costDeviation;
	private BigDecimal hoursDeviation;
	private BigDecimal resourceStandardHours;
	private BigDecimal standardHourRate;
	private BigDecimal totalActualCost;
	private BigDecimal totalStandardCost;
	private EntityReferenceData activity;
	private EntityReferenceData resource;

	public BigDecimal getActualHours() {
		return actualHours;
	}

	public BigDecimal getAvgActualHourRate() {
		return avgActualHourRate;
	}

	public BigDecimal getCostDeviation() {
		return costDeviation;
	}

	public BigDecimal getHoursDeviation() {
		return hoursDeviation;
	}

	public BigDecimal getResourceStandardHours() {
		return resourceStandardHours;
	}

	public BigDecimal getStandardHourRate() {
		return standardHourRate;
	}

	public BigDecimal getTotalActualCost() {
		return totalActualCost;
	}

	public BigDecimal getTotalStandardCost() {
		return totalStandardCost;
	}

	public EntityReferenceData getActivity() {
		return activity;
	}

	public EntityReferenceData getResource() {
		return resource;
	}

	/**
	 * Keeps the passed reference itself, so later changes to that EntityReferenceData object are
	 * seen through this line.
	 */
	public void setActivity(EntityReferenceData activity) {
		this.activity = activity;
	}

	public void setActualHours(BigDecimal actualHours) {
		this.actualHours = actualHours;
	}

	public void setAvgActualHourRate(BigDecimal avgActualHourRate) {
		this.avgActualHourRate = avgActualHourRate;
	}

	/**
	 * Accepts any value including null; setter order does not matter because no setter reads
	 * another field.
	 */
	public void setCostDeviation(BigDecimal costDeviation) {
		this.costDeviation = costDeviation;
	}

	public void setHoursDeviation(BigDecimal hoursDeviation) {
		this.hoursDeviation = hoursDeviation;
	}

	public void setResource(EntityReferenceData resource) {
		this.resource = resource;
	}

	public void setResourceStandardHours(BigDecimal resourceStandardHours) {
		this.resourceStandardHours = resourceStandardHours;
	}

	public void setStandardHourRate(BigDecimal standardHourRate) {
		this.standardHourRate = standardHourRate;
	}

	public void setTotalActualCost(BigDecimal totalActualCost) {
		this.totalActualCost = totalActualCost;
	}

	public void setTotalStandardCost(BigDecimal totalStandardCost) {
		this.totalStandardCost = totalStandardCost;
	}

}
