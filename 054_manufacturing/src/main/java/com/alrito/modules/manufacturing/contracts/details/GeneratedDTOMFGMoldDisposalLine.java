/*
 * Records one mold disposal line as an abstract bean bound by JAXB. It holds a mold reference, a
 * count, a remaining value and remarks, each behind a getter and setter.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMFGMoldDisposalLine extends DTODetailLineWithAdditional implements Serializable {

	private BigDecimal remainingValue;
	private EntityReferenceData mold;
	/**
	 * count is a Long here but an Integer in the mold voucher line, so code that copies counts
	 * between the two must convert.
	 */
	private Long count;
	private String remarks;

	public BigDecimal getRemainingValue() {
		return remainingValue;
	}

	public EntityReferenceData getMold() {
		return mold;
	}

	public Long getCount() {
		return count;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public void setMold(EntityReferenceData mold) {
		this.mold = mold;
	}

	/**
	 * remainingValue is stored as given; no check ties it to any value elsewhere.
	 */
	public void setRemainingValue(BigDecimal remainingValue) {
		this.remainingValue = remainingValue;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	
}
