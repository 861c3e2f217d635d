/*
 * Holds the inputs of a quantity-rate request: an invItem reference and two sides, fromValue with
 * fromUom and toValue with toUom. Each is stored and returned as given. The class is abstract,
 * serializable and bound by JAXB through its getter and setter pairs, so a concrete subclass is
 * what gets built and marshalled.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCalcQtyRateReq implements Serializable {

	/**
	 * Either BigDecimal may be null until set. Nothing here enforces a scale or sign, or requires
	 * that a value be set together with its unit.
	 */
	private BigDecimal fromValue;

	private BigDecimal toValue;

	private EntityReferenceData fromUom;

	private EntityReferenceData invItem;

	private EntityReferenceData toUom;

	public BigDecimal getFromValue() {
		return fromValue;
	}

	public BigDecimal getToValue() {
		return toValue;
	}

	public EntityReferenceData getFromUom() {
		return fromUom;
	}

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public EntityReferenceData getToUom() {
		return toUom;
	}

	public void setFromUom(EntityReferenceData fromUom) {
		this.fromUom = fromUom;
	}

	public void setFromValue(BigDecimal fromValue) {
		this.fromValue = fromValue;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public void setToUom(EntityReferenceData toUom) {
		this.toUom = toUom;
	}

	public void setToValue(BigDecimal toValue) {
		this.toValue = toValue;
	}

}
