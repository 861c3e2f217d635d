/*
 * Request that names a product reference together with its current odometer reading. The reading
 * is a BigDecimal, so a fractional value keeps its exact decimal form; both fields stay null until
 * they are set.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCollectTasksAndMaterialsReq implements Serializable {

	private EntityReferenceData product;
	/**
	 * No range is checked here, so a null or negative reading passes through exactly as it was
	 * given.
	 */
	private BigDecimal currentOdometer;

	public DTOCollectTasksAndMaterialsReq() {
	}

	public EntityReferenceData getProduct() {
		return product;
	}

	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	public BigDecimal getCurrentOdometer() {
		return currentOdometer;
	}

	public void setCurrentOdometer(BigDecimal currentOdometer) {
		this.currentOdometer = currentOdometer;
	}

}
