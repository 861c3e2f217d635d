/*
 * Abstract job execution base that adds four BigDecimal quantity totals, the joOperation reference
 * and a barcode string to the DocumentFileDTO it extends. Each field has a plain getter and
 * setter, and the class uses property access, so JAXB reads and writes these values through the
 * accessors rather than the fields.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsJOJobExecution extends DocumentFileDTO implements Serializable {

	/**
	 * The totals are only stored, never computed or checked here; each starts null and keeps
	 * whatever scale the caller's BigDecimal has.
	 */
	private BigDecimal totalAreaWithQty;
    private BigDecimal totalExecutedQty;
    private BigDecimal totalMeasureQty;
    private BigDecimal totalRemainingQty;
    /**
     * Holds an EntityReferenceData rather than a full operation object.
     */
    private EntityReferenceData joOperation;
    private String joBarcode;
	
	public BigDecimal getTotalAreaWithQty() {
		return totalAreaWithQty;
	}
	public BigDecimal getTotalExecutedQty() {
		return totalExecutedQty;
	}
	public BigDecimal getTotalMeasureQty() {
		return totalMeasureQty;
	}
	public BigDecimal getTotalRemainingQty() {
		return totalRemainingQty;
	}
	public EntityReferenceData getJoOperation() {
		return joOperation;
	}
	public String getJoBarcode() {
		return joBarcode;
	}
	public void setJoBarcode(String joBarcode) {
		this.joBarcode = joBarcode;
	}
	public void setJoOperation(EntityReferenceData joOperation) {
		this.joOperation = joOperation;
	}
	public void setTotalAreaWithQty(BigDecimal totalAreaWithQty) {
		this.totalAreaWithQty = totalAreaWithQty;
	}
	public void setTotalExecutedQty(BigDecimal totalExecutedQty) {
		this.totalExecutedQty = totalExecutedQty;
	}
	public void setTotalMeasureQty(BigDecimal totalMeasureQty) {
		this.totalMeasureQty = totalMeasureQty;
	}
	public void setTotalRemainingQty(BigDecimal totalRemainingQty) {
		this.totalRemainingQty = totalRemainingQty;
	}

}
