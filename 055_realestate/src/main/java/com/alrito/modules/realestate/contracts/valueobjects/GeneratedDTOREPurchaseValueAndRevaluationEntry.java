/*
 * Records a value entry for an estate on top of the DTOLocalEntity base. It holds previous,
 * current and addition amounts, their difference, two dates, and references to the estate, an
 * investment fund and an owner. Every field is a plain property pair bound through JAXB.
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
abstract public class GeneratedDTOREPurchaseValueAndRevaluationEntry extends DTOLocalEntity implements Serializable {
	private BigDecimal additionValue;
	private BigDecimal currentValue;
	/**
	 * The difference is stored, not computed. Setting previousValue or currentValue leaves it
	 * unchanged, so the writer must set it alongside them; for example, changing currentValue from
	 * 120 to 130 leaves difference at whatever was last set.
	 */
	private BigDecimal difference;
	private BigDecimal previousValue;
	/**
	 * java.util.Date is mutable and the setters keep the passed object, so changing that object
	 * later also changes this entry.
	 */
	private Date creationDate;
	private Date valueDate;
	private EntityReferenceData estate;
	private EntityReferenceData investmentFund;
	private EntityReferenceData owner;
	public BigDecimal getAdditionValue() {
		return additionValue;
	}
	public BigDecimal getCurrentValue() {
		return currentValue;
	}
	public BigDecimal getDifference() {
		return difference;
	}
	public BigDecimal getPreviousValue() {
		return previousValue;
	}
	public Date getCreationDate() {
		return creationDate;
	}
	public Date getValueDate() {
		return valueDate;
	}
	public EntityReferenceData getEstate() {
		return estate;
	}
	public EntityReferenceData getInvestmentFund() {
		return investmentFund;
	}
	public EntityReferenceData getOwner() {
		return owner;
	}
	public void setAdditionValue(BigDecimal value) {
		additionValue = value;
	}
	public void setCreationDate(Date value) {
		creationDate = value;
	}
	public void setCurrentValue(BigDecimal value) {
		currentValue = value;
	}
	public void setDifference(BigDecimal value) {
		difference = value;
	}
	public void setEstate(EntityReferenceData value) {
		estate = value;
	}
	public void setInvestmentFund(EntityReferenceData value) {
		investmentFund = value;
	}
	public void setOwner(EntityReferenceData value) {
		owner = value;
	}
	public void setPreviousValue(BigDecimal value) {
		previousValue = value;
	}
	public void setValueDate(Date value) {
		valueDate = value;
	}
}
