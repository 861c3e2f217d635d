/*
 * Holds one owner's share line: an owner reference, a percentage and a remark. All three are
 * nullable properties bound by JAXB through their getters and setters. Nothing checks the
 * percentage range, duplicate owners or whether the shares across lines add up to a whole.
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
public abstract class GeneratedDTOAbsREOwnerGroupLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * The percentage is stored as given. For example, 33.33 three times totals 99.99, and no
	 * rounding or adjustment happens here.
	 */
	private BigDecimal percentage;

	private EntityReferenceData owner;

	private String remark;

	public BigDecimal getPercentage() {
		return this.percentage;
	}

	public EntityReferenceData getOwner() {
		return this.owner;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	public void setPercentage(BigDecimal percentage) {
		this.percentage = percentage;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
