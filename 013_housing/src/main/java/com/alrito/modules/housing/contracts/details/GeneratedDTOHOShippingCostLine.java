/*
 * Describes one shipping charge line as an abstract DTO that JAXB binds through its accessors: a
 * shipping party, a from and to region, a from and to weight, and a money value for the charge.
 */
package com.alrito.modules.housing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("rawtypes")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOHOShippingCostLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The setter keeps the DTOMoney reference it is given rather than a copy, so later changes to
	 * that object show through the getter.
	 */
	private DTOMoney chargeCost;
	private EntityReferenceData fromRegion;
	/**
	 * fromWeight and toWeight are stored separately with no check that the first is not above the
	 * second, so a line with 10 and 5 is kept as given, and nothing here matches a weight against
	 * the pair.
	 */
	private BigDecimal fromWeight;
	private EntityReferenceData shippingParty;
	private EntityReferenceData toRegion;
	private BigDecimal toWeight;

	public DTOMoney getChargeCost() {
		return chargeCost;
	}

	public EntityReferenceData getFromRegion() {
		return fromRegion;
	}

	public BigDecimal getFromWeight() {
		return fromWeight;
	}

	public EntityReferenceData getShippingParty() {
		return shippingParty;
	}

	public EntityReferenceData getToRegion() {
		return toRegion;
	}

	public BigDecimal getToWeight() {
		return toWeight;
	}

	public void setChargeCost(DTOMoney chargeCost) {
		this.chargeCost = chargeCost;
	}

	public void setFromRegion(EntityReferenceData fromRegion) {
		this.fromRegion = fromRegion;
	}

	public void setFromWeight(BigDecimal fromWeight) {
		this.fromWeight = fromWeight;
	}

	public void setShippingParty(EntityReferenceData shippingParty) {
		this.shippingParty = shippingParty;
	}

	public void setToRegion(EntityReferenceData toRegion) {
		this.toRegion = toRegion;
	}

	public void setToWeight(BigDecimal toWeight) {
		this.toWeight = toWeight;
	}

}
