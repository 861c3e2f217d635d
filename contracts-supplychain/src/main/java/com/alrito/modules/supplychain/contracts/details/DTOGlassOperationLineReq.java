/*
 * Carries the request form of a glass operation line: the same kinds of values as
 * DTOGlassOperationLine plus an operation reference, but built on the general detail-line base
 * rather than the operation-line parent. Every property is a nullable wrapper or reference that is
 * set and read as is, so a partially filled request passes through unchanged.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGlassOperationLineReq extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData calculationFormula;
	private Boolean freeItem;
	private EntityReferenceData fromCompLine;
	/**
	 * Line numbers are held as Integer, so null means no bound was given, and no range or order
	 * between fromLine and toLine is enforced.
	 */
	private Integer fromLine;
	/**
	 * The operation reference is declared here directly; DTOGlassOperationLine declares no such
	 * field itself.
	 */
	private EntityReferenceData operation;
	/**
	 * qty and unitPrice are independent BigDecimal fields. BigDecimal keeps the scale it was
	 * given, so 2.50 and 2.5 stay different values when compared with equals.
	 */
	private BigDecimal qty;
	private EntityReferenceData serviceUom;
	private EntityReferenceData toCompLine;
	private Integer toLine;
	private BigDecimal unitPrice;

	public EntityReferenceData getCalculationFormula() {
		return calculationFormula;
	}

	public void setCalculationFormula(EntityReferenceData calculationFormula) {
		this.calculationFormula = calculationFormula;
	}

	public Boolean getFreeItem() {
		return freeItem;
	}

	public void setFreeItem(Boolean freeItem) {
		this.freeItem = freeItem;
	}

	public EntityReferenceData getFromCompLine() {
		return fromCompLine;
	}

	public void setFromCompLine(EntityReferenceData fromCompLine) {
		this.fromCompLine = fromCompLine;
	}

	public Integer getFromLine() {
		return fromLine;
	}

	public void setFromLine(Integer fromLine) {
		this.fromLine = fromLine;
	}

	public EntityReferenceData getOperation() {
		return operation;
	}

	public void setOperation(EntityReferenceData operation) {
		this.operation = operation;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public EntityReferenceData getServiceUom() {
		return serviceUom;
	}

	public void setServiceUom(EntityReferenceData serviceUom) {
		this.serviceUom = serviceUom;
	}

	public EntityReferenceData getToCompLine() {
		return toCompLine;
	}

	public void setToCompLine(EntityReferenceData toCompLine) {
		this.toCompLine = toCompLine;
	}

	public Integer getToLine() {
		return toLine;
	}

	public void setToLine(Integer toLine) {
		this.toLine = toLine;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
}
