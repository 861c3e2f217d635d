/*
 * Records one mold receipt line as an abstract bean bound by JAXB. It holds mold and location
 * references, a count, and three decimal amounts: cost per hour, initial value and current value.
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
public abstract class GeneratedDTOMFGMoldReceiptLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The three BigDecimal amounts are independent fields, and nothing here derives one from
	 * another or changes their scale. For example, setting initialValue to 100.00 leaves
	 * currentValue null.
	 */
	private BigDecimal costPerHour;
	private BigDecimal currentValue;
	private BigDecimal initialValue;
	private EntityReferenceData location;
	private EntityReferenceData mold;
	/**
	 * count is a Long, matching the disposal line and unlike the Integer count of the voucher
	 * line.
	 */
	private Long count;

	public BigDecimal getCostPerHour() {
		return costPerHour;
	}

	public BigDecimal getCurrentValue() {
		return currentValue;
	}

	public BigDecimal getInitialValue() {
		return initialValue;
	}

	public EntityReferenceData getLocation() {
		return location;
	}

	public EntityReferenceData getMold() {
		return mold;
	}

	public Long getCount() {
		return count;
	}

	public void setCostPerHour(BigDecimal costPerHour) {
		this.costPerHour = costPerHour;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public void setCurrentValue(BigDecimal currentValue) {
		this.currentValue = currentValue;
	}

	public void setInitialValue(BigDecimal initialValue) {
		this.initialValue = initialValue;
	}

	public void setLocation(EntityReferenceData location) {
		this.location = location;
	}

	public void setMold(EntityReferenceData mold) {
		this.mold = mold;
	}

	
}
