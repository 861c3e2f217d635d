/*
 * Gathers the inputs for a shipping cost lookup: origin and destination region references, a
 * shipping party reference and a BigDecimal weight. It only stores them. No method computes a cost
 * or checks that the regions differ or that weight is positive, and every field is null until set.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
@SuppressWarnings("unused")
public abstract class GeneratedDTOShippingCostRequest implements Serializable {	
	
	private com.alrito.common.flatobjects.EntityReferenceData fromRegion;	
	/**
	 * BigDecimal keeps the scale it is given, so 2.5 and 2.50 are stored as distinct values;
	 * equals tells them apart, while compareTo returns zero.
	 */
	private java.math.BigDecimal weight;	
	private com.alrito.common.flatobjects.EntityReferenceData toRegion;	
	private com.alrito.common.flatobjects.EntityReferenceData shippingParty;
		

	

	public com.alrito.common.flatobjects.EntityReferenceData getFromRegion() {
		return fromRegion;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getShippingParty() {
		return shippingParty;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getToRegion() {
		return toRegion;
	}
	public java.math.BigDecimal getWeight() {
		return weight;
	}



	public void setFromRegion(com.alrito.common.flatobjects.EntityReferenceData fromRegion) {
		this.fromRegion = fromRegion;
	}
	public void setShippingParty(com.alrito.common.flatobjects.EntityReferenceData shippingParty) {
		this.shippingParty = shippingParty;
	}
	public void setToRegion(com.alrito.common.flatobjects.EntityReferenceData toRegion) {
		this.toRegion = toRegion;
	}
	public void setWeight(java.math.BigDecimal weight) {
		this.weight = weight;
	}

	
}
