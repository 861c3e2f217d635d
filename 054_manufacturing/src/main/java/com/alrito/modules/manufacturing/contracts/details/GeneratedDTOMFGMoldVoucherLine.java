/*
 * Holds one mold voucher line as an abstract bean bound by JAXB. It keeps a mold reference, an
 * hourly cost, a count, a total, an operation sequence and name, and a source line id.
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
public abstract class GeneratedDTOMFGMoldVoucherLine extends DTODetailLineWithAdditional implements Serializable {

	private BigDecimal costPerHour;

	/**
	 * total is stored, not derived. Setting costPerHour to 5 and count to 3 leaves total
	 * unchanged, so callers must compute and set it themselves.
	 */
	private BigDecimal total;

	private EntityReferenceData mold;

	/**
	 * count is an Integer, unlike the Long count of the mold receipt and disposal lines, so values
	 * beyond the Integer range cannot be carried over directly.
	 */
	private Integer count;
	private Integer operationSeq;
	private String operationName;
	/**
	 * sourceLineId is a plain String; no lookup confirms the line it names.
	 */
	private String sourceLineId;

	public BigDecimal getCostPerHour() {
		return costPerHour;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public EntityReferenceData getMold() {
		return mold;
	}

	public Integer getCount() {
		return count;
	}

	public Integer getOperationSeq() {
		return operationSeq;
	}

	public String getOperationName() {
		return operationName;
	}

	public String getSourceLineId() {
		return this.sourceLineId;
	}

	public void setCostPerHour(BigDecimal costPerHour) {
		this.costPerHour = costPerHour;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setMold(EntityReferenceData mold) {
		this.mold = mold;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public void setOperationSeq(Integer operationSeq) {
		this.operationSeq = operationSeq;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

}
