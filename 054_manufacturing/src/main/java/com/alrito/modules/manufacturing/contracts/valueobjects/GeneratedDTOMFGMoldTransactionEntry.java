/*
 * Records one change to a mold as a local entity. changeInCount and changeInValue give the
 * amounts, mold and owner the references, and creationDate and valueDate the two dates. Each field
 * is stored as given, so the class neither ties the count change to the value change nor orders
 * the two dates.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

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
public abstract class GeneratedDTOMFGMoldTransactionEntry extends DTOLocalEntity implements Serializable {

	private BigDecimal changeInValue;

	private Date creationDate;

	private Date valueDate;

	private EntityReferenceData mold;

	private EntityReferenceData owner;

	/**
	 * changeInCount is a boxed Long, so it can be null, and unboxing a null into a long throws
	 * NullPointerException.
	 */
	private Long changeInCount;

	public BigDecimal getChangeInValue() {
		return changeInValue;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public EntityReferenceData getMold() {
		return mold;
	}

	public EntityReferenceData getOwner() {
		return owner;
	}

	public Long getChangeInCount() {
		return changeInCount;
	}

	public void setChangeInCount(Long changeInCount) {
		this.changeInCount = changeInCount;
	}

	public void setChangeInValue(BigDecimal changeInValue) {
		this.changeInValue = changeInValue;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setMold(EntityReferenceData mold) {
		this.mold = mold;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

}
