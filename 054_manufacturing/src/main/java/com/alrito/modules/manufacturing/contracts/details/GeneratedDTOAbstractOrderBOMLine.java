/*
 * Extends DTOAbstractBOMLine with the fields of an order-level BOM line: quantities at several
 * stages of calculation, manual overrides, lot dates and the BOM line this one was created from.
 * It inherits every BOM line field, so an instance carries both sets. Each field here is bound to
 * XML through its getter/setter pair and kept as given. There is no arithmetic between the stored
 * quantities in this class.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractOrderBOMLine extends DTOAbstractBOMLine implements Serializable {

  /**
   * Calculated quantities are DTORawQuantity objects while the two manual overrides are bare
   * BigDecimals, so a manual override carries no quantity object of its own.
   */
  private DTORawQuantity qtyBeforeYield;
  private BigDecimal manualOverQtyIncludingPerc;
  private BigDecimal manualOverriddenQuantity;
  private DTORawQuantity finalTotalQty;
  private DTORawQuantity finalCalcQty;
  /**
   * Three mutable java.util.Date values, stored and returned by reference without copying.
   */
  private Date productionDate;
  private Date expiryDate;
  private Date retestDate;
  private DTORawQuantity qtyBeforePotency;
  /**
   * Holds the source BOM line as a String id rather than an EntityReferenceData like the
   * references on the parent class.
   */
  private String createdFromBomLineId;

  public BigDecimal getManualOverQtyIncludingPerc() {
    return this.manualOverQtyIncludingPerc;
  }

  public BigDecimal getManualOverriddenQuantity() {
    return this.manualOverriddenQuantity;
  }

  public DTORawQuantity getFinalCalcQty() {
    return this.finalCalcQty;
  }

  public DTORawQuantity getFinalTotalQty() {
    return this.finalTotalQty;
  }

  public DTORawQuantity getQtyBeforePotency() {
    return qtyBeforePotency;
  }

  public DTORawQuantity getQtyBeforeYield() {
    return qtyBeforeYield;
  }

  public Date getExpiryDate() {
    return this.expiryDate;
  }

  public Date getProductionDate() {
    return this.productionDate;
  }

  public Date getRetestDate() {
    return this.retestDate;
  }

  public String getCreatedFromBomLineId() {
    return this.createdFromBomLineId;
  }

  /**
   * Setters assign directly; null clears a value and nothing checks the dates against each other.
   */
  public void setCreatedFromBomLineId(String createdFromBomLineId) {
    this.createdFromBomLineId = createdFromBomLineId;
  }

  public void setExpiryDate(Date expiryDate) {
    this.expiryDate = expiryDate;
  }

  /**
   * No setter here recomputes or cross-checks finalCalcQty against finalTotalQty, qtyBeforeYield
   * or qtyBeforePotency.
   */
  public void setFinalCalcQty(DTORawQuantity finalCalcQty) {
    this.finalCalcQty = finalCalcQty;
  }

  public void setFinalTotalQty(DTORawQuantity finalTotalQty) {
    this.finalTotalQty = finalTotalQty;
  }

  public void setManualOverQtyIncludingPerc(BigDecimal manualOverQtyIncludingPerc) {
    this.manualOverQtyIncludingPerc = manualOverQtyIncludingPerc;
  }

  public void setManualOverriddenQuantity(BigDecimal manualOverriddenQuantity) {
    this.manualOverriddenQuantity = manualOverriddenQuantity;
  }

  public void setProductionDate(Date productionDate) {
    this.productionDate = productionDate;
  }

  public void setQtyBeforePotency(DTORawQuantity qtyBeforePotency) {
    this.qtyBeforePotency = qtyBeforePotency;
  }

  public void setQtyBeforeYield(DTORawQuantity qtyBeforeYield) {
    this.qtyBeforeYield = qtyBeforeYield;
  }

  public void setRetestDate(Date retestDate) {
    this.retestDate = retestDate;
  }

}
