/*
 * Holds one opening cost line: an estate reference and its opening cost amount, each stored and
 * returned unchanged by its getter and setter.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREEstateOpeningCostLine
		extends DTODetailLineWithAdditional
		implements Serializable {

	private BigDecimal openingCost;

	private EntityReferenceData estate;

	public BigDecimal getOpeningCost() {
		return openingCost;
	}

	public EntityReferenceData getEstate() {
		return estate;
	}

	public void setEstate(EntityReferenceData val) {
		estate = val;
	}

	/**
	 * Stores the BigDecimal as passed, with its scale and sign. Null clears the amount, and
	 * nothing rejects negative values.
	 */
	public void setOpeningCost(BigDecimal val) {
		openingCost = val;
	}
}
