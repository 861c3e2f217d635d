/*
 * Carries the bill-of-materials fields that a material line adds on top of
 * DTOAbstractMaterialLine: percentages, potency, yield, an operation sequence, two classification
 * references and a final quantity. Each private field has one getter and one setter. Setters store
 * the value exactly as given, and getters return it unchanged, with no checks, defaults or
 * conversion. With property access, JAXB binds each getter/setter pair to XML rather than the
 * field itself. The class is abstract, so it is only ever built as one of its subclasses.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractBOMLine extends DTOAbstractMaterialLine implements Serializable {

  /**
   * Held as a String rather than a Boolean, so any text passes through unchecked and callers must
   * agree on its values.
   */
  private String considerActivePercent;
  private String issueType;
  private BigDecimal permittedPercentage;
  private BigDecimal potency;
  private EntityReferenceData materialClassification;
  /**
   * A boxed Integer, so null means no sequence was given, and unboxing a null into an int throws
   * NullPointerException.
   */
  private Integer operationSeq;
  private BigDecimal yield;
  /**
   * A null here is distinct from false; a caller that tests it directly as a boolean unboxes it
   * and throws on null.
   */
  private Boolean weightSupplement;
  /**
   * A DTORawQuantity object rather than a plain BigDecimal like the percentage fields, stored and
   * returned by reference.
   */
  private DTORawQuantity finalQty;
  private EntityReferenceData componentClass;

  public BigDecimal getPermittedPercentage() {
    return permittedPercentage;
  }

  public BigDecimal getPotency() {
    return potency;
  }

  public BigDecimal getYield() {
    return yield;
  }

  public Boolean getWeightSupplement() {
    return weightSupplement;
  }

  public DTORawQuantity getFinalQty() {
    return finalQty;
  }

  public EntityReferenceData getComponentClass() {
    return componentClass;
  }

  public EntityReferenceData getMaterialClassification() {
    return materialClassification;
  }

  public Integer getOperationSeq() {
    return operationSeq;
  }

  public String getConsiderActivePercent() {
    return this.considerActivePercent;
  }

  public String getIssueType() {
    return this.issueType;
  }



  /**
   * Passing null clears the value; no setter in this class rejects or normalises its input.
   */
  public void setComponentClass(EntityReferenceData componentClass) {
    this.componentClass = componentClass;
  }

  public void setConsiderActivePercent(String considerActivePercent) {
    this.considerActivePercent = considerActivePercent;
  }

  public void setFinalQty(DTORawQuantity finalQty) {
    this.finalQty = finalQty;
  }

  public void setIssueType(String issueType) {
    this.issueType = issueType;
  }

  public void setMaterialClassification(EntityReferenceData materialClassification) {
    this.materialClassification = materialClassification;
  }

  public void setOperationSeq(Integer operationSeq) {
    this.operationSeq = operationSeq;
  }

  public void setPermittedPercentage(BigDecimal permittedPercentage) {
    this.permittedPercentage = permittedPercentage;
  }

  public void setPotency(BigDecimal potency) {
    this.potency = potency;
  }

  public void setWeightSupplement(Boolean weightSupplement) {
    this.weightSupplement = weightSupplement;
  }

  public void setYield(BigDecimal yield) {
    this.yield = yield;
  }

}
