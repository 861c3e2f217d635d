/*
 * Holds the figures of one material deviation line as a mutable bean: ten BigDecimal quantities,
 * prices and costs plus one EntityReferenceData item reference, on top of the
 * DTODetailLineWithAdditional base. Getters return the stored field and setters replace it with no
 * checks, so every value may be null and none is worked out from another. JAXB maps it through the
 * getter and setter pairs under PROPERTY access, and the abstract class is used through a
 * subclass.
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
abstract public class GeneratedDTOOrderCloseMaterialDeviationLine extends DTODetailLineWithAdditional implements Serializable {
	private BigDecimal actualQty;
	private BigDecimal actualQtyCostByStdPrice;
	private BigDecimal avgActualUnitCost;
	/**
	 * costDeviation and quantityDeviation are stored, not derived: nothing here subtracts the
	 * standard figures from the actual ones, so a caller that changes a quantity or cost must also
	 * set the matching deviation or the line's figures disagree.
	 */
	private BigDecimal costDeviation;
	private BigDecimal quantityDeviation;
	private BigDecimal standardQty;
	private BigDecimal standardQtyCostByStdPrice;
	private BigDecimal standardUnitPrice;
	private BigDecimal totalActualCost;
	private BigDecimal totalStandardCostAvgActual;
	/**
	 * Only a reference to the item is kept, as EntityReferenceData, not the item itself.
	 */
	private EntityReferenceData item;

	public BigDecimal getActualQty() {
		return actualQty;
	}

	public BigDecimal getActualQtyCostByStdPrice() {
		return actualQtyCostByStdPrice;
	}

	public BigDecimal getAvgActualUnitCost() {
		return avgActualUnitCost;
	}

	public BigDecimal getCostDeviation() {
		return costDeviation;
	}

	public BigDecimal getQuantityDeviation() {
		return quantityDeviation;
	}

	public BigDecimal getStandardQty() {
		return standardQty;
	}

	public BigDecimal getStandardQtyCostByStdPrice() {
		return standardQtyCostByStdPrice;
	}

	public BigDecimal getStandardUnitPrice() {
		return standardUnitPrice;
	}

	public BigDecimal getTotalActualCost() {
		return totalActualCost;
	}

	public BigDecimal getTotalStandardCostAvgActual() {
		return totalStandardCostAvgActual;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setActualQty(BigDecimal actualQty) {
		this.actualQty = actualQty;
	}

	public void setActualQtyCostByStdPrice(BigDecimal actualQtyCostByStdPrice) {
		this.actualQtyCostByStdPrice = actualQtyCostByStdPrice;
	}

	public void setAvgActualUnitCost(BigDecimal avgActualUnitCost) {
		this.avgActualUnitCost = avgActualUnitCost;
	}

	/**
	 * Overwrites without validation; null, zero and negative amounts are accepted as given.
	 */
	public void setCostDeviation(BigDecimal costDeviation) {
		this.costDeviation = costDeviation;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public void setQuantityDeviation(BigDecimal quantityDeviation) {
		this.quantityDeviation = quantityDeviation;
	}

	public void setStandardQty(BigDecimal standardQty) {
		this.standardQty = standardQty;
	}

	public void setStandardQtyCostByStdPrice(BigDecimal standardQtyCostByStdPrice) {
		this.standardQtyCostByStdPrice = standardQtyCostByStdPrice;
	}

	public void setStandardUnitPrice(BigDecimal standardUnitPrice) {
		this.standardUnitPrice = standardUnitPrice;
	}

	public void setTotalActualCost(BigDecimal totalActualCost) {
		this.totalActualCost = totalActualCost;
	}

	public void setTotalStandardCostAvgActual(BigDecimal totalStandardCostAvgActual) {
		this.totalStandardCostAvgActual = totalStandardCostAvgActual;
	}

}
