/*
 * Holds one cost record for an estate, on top of the fields inherited from DTOLocalEntity. It
 * stores the estate and owner references, a creation date, a separate value date and the cost
 * amount. The accessors only store and return values, so nothing here orders the two dates or
 * requires a positive cost.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREEstateCostEntry extends DTOLocalEntity implements Serializable {
	private EntityReferenceData estate;
	private Date creationDate;
	private Date valueDate;
	private EntityReferenceData owner;
	/**
	 * BigDecimal keeps amounts exact. Compare amounts with compareTo rather than equals, because
	 * equals also compares scale, so 10.0 and 10.00 are not equal.
	 */
	private BigDecimal costValue;

	public BigDecimal getCostValue() {
		return costValue;
	}

	/**
	 * Date is mutable, and both accessors pass the same instance around. Changing a returned or
	 * supplied Date alters the value held here.
	 */
	public Date getCreationDate() {
		return creationDate;
	}

	public EntityReferenceData getEstate() {
		return estate;
	}

	public EntityReferenceData getOwner() {
		return owner;
	}

	public void setCostValue(BigDecimal costValue) {
		this.costValue = costValue;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setEstate(EntityReferenceData estate) {
		this.estate = estate;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
}
