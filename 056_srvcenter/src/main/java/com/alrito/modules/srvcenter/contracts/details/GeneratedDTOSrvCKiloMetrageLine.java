/*
 * Abstract detail line on DTODetailLineWithAdditional that pairs a product reference with a
 * currentKM value held as a BigDecimal, both exposed through JAXB accessors.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCKiloMetrageLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData product;
	/**
	 * No range check is made here, so negative or fractional values are stored as given, and null
	 * is the value until set.
	 */
	private BigDecimal currentKM;

	public GeneratedDTOSrvCKiloMetrageLine() {
	}

	public EntityReferenceData getProduct() {
		return product;
	}

	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	public BigDecimal getCurrentKM() {
		return currentKM;
	}

	public void setCurrentKM(BigDecimal currentKM) {
		this.currentKM = currentKM;
	}

}
