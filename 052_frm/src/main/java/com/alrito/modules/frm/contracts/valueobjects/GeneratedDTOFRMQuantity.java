/*
 * Pairs a BigDecimal value with an entity reference held in uom; the two are set independently, so
 * either may be null.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMQuantity implements java.io.Serializable {

	/**
	 * BigDecimal keeps its scale, so 1.0 and 1.00 differ under equals even though compareTo treats
	 * them as equal.
	 */
	private BigDecimal value;
	private EntityReferenceData uom;

	public BigDecimal getValue() {
		return value;
	}

	public EntityReferenceData getUom() {
		return uom;
	}

	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

}
