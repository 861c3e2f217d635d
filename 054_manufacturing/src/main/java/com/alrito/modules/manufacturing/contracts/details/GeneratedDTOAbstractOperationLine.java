/*
 * Holds the data of one operation line: the operation, work center and list references, a quantity
 * and rate, several flags, and a set of generic date, time, text and number slots. It extends
 * DTODetailLineWithAdditional and adds no behaviour. Every field has a getter and a setter, and
 * with property access JAXB reads and writes the line through those pairs. Values go in and come
 * out exactly as set, with no checks between related fields such as quantity and rate.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractOperationLine extends DTODetailLineWithAdditional implements Serializable {

  /**
   * Entity references are kept as EntityReferenceData objects and stored by reference, so changes
   * made to the object after set show up in this line.
   */
  private EntityReferenceData list;
  private EntityReferenceData assuranceList;
  private EntityReferenceData workCenter;
  private EntityReferenceData operation;
  /**
   * The date, t and operationDuration fields are all java.util.Date, which is mutable; they are
   * stored and returned by reference without copying.
   */
  private Date date2;
  private Date date3;
  /**
   * The description and the three text slots are plain Strings with no length or content limits
   * applied here.
   */
  private String description;
  private String text1;
  private String text2;
  private String text3;
  private String operationName;
  private Integer operationSeq;
  private BigDecimal permittedPercentage;
  /**
   * Like the other Boolean fields here, a boxed value whose null is kept apart from false.
   */
  private Boolean unlimitedOvercompletion;
  /**
   * The duration is held as a Date rather than a number or a java.time type, so callers must read
   * it in the same form that it was written.
   */
  private Date operationDuration;
  /**
   * Three BigDecimal slots with no logic attached; each has its own getter and setter.
   */
  private BigDecimal n1;
  private BigDecimal n2;
  private BigDecimal n3;
  private EntityReferenceData defaultUOM;
  private Boolean mfgParallel;
  /**
   * Three Date slots with no logic attached, stored and returned by reference like the other
   * dates.
   */
  private Date t1;
  private Date t2;
  private Date t3;
  /**
   * Stored only; nothing in this class checks the quantity against the flag.
   */
  private Boolean allowNegativeQty;
  private Date date1;
  /**
   * The quantity is a DTORawQuantity object while the rate is a bare BigDecimal, so any unit
   * belongs to the quantity side only.
   */
  private DTORawQuantity quantity;
  private BigDecimal rate;
  private Boolean autoCharge;

  public BigDecimal getN1() {
    return n1;
  }

  public BigDecimal getN2() {
    return n2;
  }

  public BigDecimal getN3() {
    return n3;
  }

  public BigDecimal getPermittedPercentage() {
    return permittedPercentage;
  }

  public BigDecimal getRate() {
    return rate;
  }

  public Boolean getAllowNegativeQty() {
    return allowNegativeQty;
  }

  public Boolean getAutoCharge() {
    return autoCharge;
  }

  public Boolean getMfgParallel() {
    return mfgParallel;
  }

  public Boolean getUnlimitedOvercompletion() {
    return this.unlimitedOvercompletion;
  }

  public DTORawQuantity getQuantity() {
    return this.quantity;
  }

  /**
   * Returns the same Date instance that was set, not a copy.
   */
  public Date getDate1() {
    return this.date1;
  }

  public Date getDate2() {
    return date2;
  }

  public Date getDate3() {
    return date3;
  }

  public Date getOperationDuration() {
    return this.operationDuration;
  }

  public Date getT1() {
    return this.t1;
  }

  public Date getT2() {
    return this.t2;
  }

  public Date getT3() {
    return this.t3;
  }

  public EntityReferenceData getAssuranceList() {
    return this.assuranceList;
  }

  public EntityReferenceData getDefaultUOM() {
    return this.defaultUOM;
  }

  public EntityReferenceData getList() {
    return this.list;
  }

  public EntityReferenceData getOperation() {
    return operation;
  }

  public EntityReferenceData getWorkCenter() {
    return workCenter;
  }

  public Integer getOperationSeq() {
    return operationSeq;
  }

  public String getDescription() {
    return description;
  }

  public String getOperationName() {
    return operationName;
  }

  public String getText1() {
    return text1;
  }

  public String getText2() {
    return text2;
  }

  public String getText3() {
    return text3;
  }

  /**
   * All setters assign directly; null clears a field and there is no validation.
   */
  public void setAllowNegativeQty(Boolean allowNegativeQty) {
    this.allowNegativeQty = allowNegativeQty;
  }

  public void setAssuranceList(EntityReferenceData assuranceList) {
    this.assuranceList = assuranceList;
  }

  public void setAutoCharge(Boolean autoCharge) {
    this.autoCharge = autoCharge;
  }

  public void setDate1(Date date1) {
    this.date1 = date1;
  }

  public void setDate2(Date date2) {
    this.date2 = date2;
  }

  public void setDate3(Date date3) {
    this.date3 = date3;
  }

  public void setDefaultUOM(EntityReferenceData defaultUOM) {
    this.defaultUOM = defaultUOM;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setList(EntityReferenceData list) {
    this.list = list;
  }

  public void setMfgParallel(Boolean mfgParallel) {
    this.mfgParallel = mfgParallel;
  }

  public void setN1(BigDecimal n1) {
    this.n1 = n1;
  }

  public void setN2(BigDecimal n2) {
    this.n2 = n2;
  }

  public void setN3(BigDecimal n3) {
    this.n3 = n3;
  }

  public void setOperation(EntityReferenceData operation) {
    this.operation = operation;
  }

  /**
   * Stores the given Date instance itself, so a caller that mutates it later also changes this
   * line.
   */
  public void setOperationDuration(Date operationDuration) {
    this.operationDuration = operationDuration;
  }

  public void setOperationName(String operationName) {
    this.operationName = operationName;
  }

  /**
   * A boxed Integer, so null means no sequence, and unboxing it into an int throws
   * NullPointerException.
   */
  public void setOperationSeq(Integer operationSeq) {
    this.operationSeq = operationSeq;
  }

  public void setPermittedPercentage(BigDecimal permittedPercentage) {
    this.permittedPercentage = permittedPercentage;
  }

  public void setQuantity(DTORawQuantity quantity) {
    this.quantity = quantity;
  }

  public void setRate(BigDecimal rate) {
    this.rate = rate;
  }

  public void setT1(Date t1) {
    this.t1 = t1;
  }

  public void setT2(Date t2) {
    this.t2 = t2;
  }

  public void setT3(Date t3) {
    this.t3 = t3;
  }

  public void setText1(String text1) {
    this.text1 = text1;
  }

  public void setText2(String text2) {
    this.text2 = text2;
  }

  public void setText3(String text3) {
    this.text3 = text3;
  }

  public void setUnlimitedOvercompletion(Boolean unlimitedOvercompletion) {
    this.unlimitedOvercompletion = unlimitedOvercompletion;
  }

  public void setWorkCenter(EntityReferenceData workCenter) {
    this.workCenter = workCenter;
  }

}
