/*
 * Mutable data holder for a planning line: an item, carton specs and order held as entity
 * references, a raw quantity with specific dimensions, and seventeen BigDecimal values covering
 * sizes, counts, quantities and prices. Every value is stored and returned exactly as given, and
 * no field is computed from another. Whoever fills the line therefore has to keep related values,
 * such as a price and its total, consistent. JAXB maps each getter/setter pair to XML by property
 * access.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsCRTNMaterialPlanningItemLine extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * Every numeric field is a nullable BigDecimal with no range, sign or scale check, so zero,
	 * negative and fractional values are all accepted as given.
	 */
	private BigDecimal flapValue;
	private BigDecimal height;
	private BigDecimal length;
	private BigDecimal metricLength;
	/**
	 * The counts numberOfOperations, numberOfPieces and numberOfStrikes are BigDecimal as well, so
	 * a value like 2.5 is stored without complaint. intValueExact would throw ArithmeticException
	 * on such a value if a caller needs a whole number.
	 */
	private BigDecimal numberOfOperations;
	private BigDecimal numberOfPieces;
	private BigDecimal numberOfStrikes;
	private BigDecimal operatingWidth;
	private BigDecimal rollWidth;
	private BigDecimal sheetLength;
	private BigDecimal sheetWidth;
	/**
	 * totalPlannedQty and totalRequestedQty are plain BigDecimals kept apart from quantity, which
	 * is a DTORawQuantity; setting one never updates the others.
	 */
	private BigDecimal totalPlannedQty;
	/**
	 * totalPrice and unitPrice are independent fields. Setting unitPrice to 2.50 leaves totalPrice
	 * unchanged, because no method here derives one from the other.
	 */
	private BigDecimal totalPrice;
	private BigDecimal totalRequestedQty;
	private BigDecimal trim;
	private BigDecimal unitPrice;
	private BigDecimal width;
	private DTOItemSpecificDimensions specificDimensions;
	private DTORawQuantity quantity;
	/**
	 * item is an EntityReferenceData here, not the DTOInvItemRef used by the aggregate production
	 * order lines in this package, so one cannot be assigned to the other directly when copying
	 * items between these DTOs.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData cartonSpecs;
	private com.alrito.common.flatobjects.EntityReferenceData crtnOrder;
	private com.alrito.common.flatobjects.EntityReferenceData item;

	/**
	 * The empty constructor leaves every field null, including all counts and prices; nothing
	 * defaults them to zero.
	 */
	public GeneratedDTOAbsCRTNMaterialPlanningItemLine() {
	}

	public BigDecimal getFlapValue() {
		return this.flapValue;
	}

	public BigDecimal getHeight() {
		return this.height;
	}

	public BigDecimal getLength() {
		return this.length;
	}

	public BigDecimal getMetricLength() {
		return this.metricLength;
	}

	public BigDecimal getNumberOfOperations() {
		return this.numberOfOperations;
	}

	public BigDecimal getNumberOfPieces() {
		return this.numberOfPieces;
	}

	public BigDecimal getNumberOfStrikes() {
		return this.numberOfStrikes;
	}

	public BigDecimal getOperatingWidth() {
		return this.operatingWidth;
	}

	public BigDecimal getRollWidth() {
		return this.rollWidth;
	}

	public BigDecimal getSheetLength() {
		return this.sheetLength;
	}

	public BigDecimal getSheetWidth() {
		return this.sheetWidth;
	}

	public BigDecimal getTotalPlannedQty() {
		return this.totalPlannedQty;
	}

	public BigDecimal getTotalPrice() {
		return this.totalPrice;
	}

	public BigDecimal getTotalRequestedQty() {
		return this.totalRequestedQty;
	}

	public BigDecimal getTrim() {
		return this.trim;
	}

	public BigDecimal getUnitPrice() {
		return this.unitPrice;
	}

	public BigDecimal getWidth() {
		return this.width;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return this.specificDimensions;
	}

	public DTORawQuantity getQuantity() {
		return this.quantity;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCartonSpecs() {
		return this.cartonSpecs;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCrtnOrder() {
		return this.crtnOrder;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItem() {
		return this.item;
	}

	public void setCartonSpecs(final com.alrito.common.flatobjects.EntityReferenceData cartonSpecs) {
		this.cartonSpecs = cartonSpecs;
	}

	public void setCrtnOrder(final com.alrito.common.flatobjects.EntityReferenceData crtnOrder) {
		this.crtnOrder = crtnOrder;
	}

	public void setFlapValue(final BigDecimal flapValue) {
		this.flapValue = flapValue;
	}

	public void setHeight(final BigDecimal height) {
		this.height = height;
	}

	public void setItem(final com.alrito.common.flatobjects.EntityReferenceData item) {
		this.item = item;
	}

	public void setLength(final BigDecimal length) {
		this.length = length;
	}

	public void setMetricLength(final BigDecimal metricLength) {
		this.metricLength = metricLength;
	}

	public void setNumberOfOperations(final BigDecimal numberOfOperations) {
		this.numberOfOperations = numberOfOperations;
	}

	public void setNumberOfPieces(final BigDecimal numberOfPieces) {
		this.numberOfPieces = numberOfPieces;
	}

	public void setNumberOfStrikes(final BigDecimal numberOfStrikes) {
		this.numberOfStrikes = numberOfStrikes;
	}

	public void setOperatingWidth(final BigDecimal operatingWidth) {
		this.operatingWidth = operatingWidth;
	}

	public void setQuantity(final DTORawQuantity quantity) {
		this.quantity = quantity;
	}

	public void setRollWidth(final BigDecimal rollWidth) {
		this.rollWidth = rollWidth;
	}

	public void setSheetLength(final BigDecimal sheetLength) {
		this.sheetLength = sheetLength;
	}

	public void setSheetWidth(final BigDecimal sheetWidth) {
		this.sheetWidth = sheetWidth;
	}

	public void setSpecificDimensions(final DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public void setTotalPlannedQty(final BigDecimal totalPlannedQty) {
		this.totalPlannedQty = totalPlannedQty;
	}

	public void setTotalPrice(final BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setTotalRequestedQty(final BigDecimal totalRequestedQty) {
		this.totalRequestedQty = totalRequestedQty;
	}

	public void setTrim(final BigDecimal trim) {
		this.trim = trim;
	}

	public void setUnitPrice(final BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public void setWidth(final BigDecimal width) {
		this.width = width;
	}
}
