/*
 * Carries one maintenance accrual detail line: a unit's area and maintenance value, the total paid
 * and remaining value, five BigDecimal fields n1 to n5, two tax effects, and references to the
 * estate and to the buyer or tenant. Each field has a getter that returns it and a setter that
 * replaces it, with no checks or derived values, so setters may be called in any order. JAXB binds
 * through these pairs, so the getter names fix the XML element names.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREMaintenanceAccrualLine extends DTODetailLineWithAdditional
    implements Serializable {

  /**
   * n1 to n5 are stored and returned exactly as set; this class gives them no meaning beyond
   * holding them, so what they mean rests with the code that fills the line.
   */
  private BigDecimal n1;

  private BigDecimal n2;

  private BigDecimal n3;

  private BigDecimal n4;

  private BigDecimal n5;

  /**
   * No relation between this value and totalPaid is enforced; each is stored as given, so the code
   * filling the line must keep them consistent, and either may still be null.
   */
  private BigDecimal remainingMaintenanceValue;

  private BigDecimal totalPaid;

  private BigDecimal unitArea;

  private BigDecimal unitMaintenanceValue;

  private DTOMoneyEffectDetails tax1;
  private DTOMoneyEffectDetails tax2;

  private EntityReferenceData buyerOrTenant;

  private EntityReferenceData estate;

  public BigDecimal getN1() {
    return n1;
  }

  public BigDecimal getN2() {
    return n2;
  }

  public BigDecimal getN3() {
    return n3;
  }

  public BigDecimal getN4() {
    return n4;
  }

  public BigDecimal getN5() {
    return n5;
  }

  public BigDecimal getRemainingMaintenanceValue() {
    return remainingMaintenanceValue;
  }

  public BigDecimal getTotalPaid() {
    return totalPaid;
  }

  public BigDecimal getUnitArea() {
    return unitArea;
  }

  public BigDecimal getUnitMaintenanceValue() {
    return unitMaintenanceValue;
  }

  public DTOMoneyEffectDetails getTax1() {
    return tax1;
  }

  public DTOMoneyEffectDetails getTax2() {
    return tax2;
  }

  public EntityReferenceData getBuyerOrTenant() {
    return buyerOrTenant;
  }

  public EntityReferenceData getEstate() {
    return estate;
  }

  public void setBuyerOrTenant(EntityReferenceData buyerOrTenant) {
    this.buyerOrTenant = buyerOrTenant;
  }

  public void setEstate(EntityReferenceData estate) {
    this.estate = estate;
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

  public void setN4(BigDecimal n4) {
    this.n4 = n4;
  }

  public void setN5(BigDecimal n5) {
    this.n5 = n5;
  }

  public void setRemainingMaintenanceValue(BigDecimal remainingMaintenanceValue) {
    this.remainingMaintenanceValue = remainingMaintenanceValue;
  }

  public void setTax1(DTOMoneyEffectDetails tax1) {
    this.tax1 = tax1;
  }

  public void setTax2(DTOMoneyEffectDetails tax2) {
    this.tax2 = tax2;
  }

  public void setTotalPaid(BigDecimal totalPaid) {
    this.totalPaid = totalPaid;
  }

  public void setUnitArea(BigDecimal unitArea) {
    this.unitArea = unitArea;
  }

  public void setUnitMaintenanceValue(BigDecimal unitMaintenanceValue) {
    this.unitMaintenanceValue = unitMaintenanceValue;
  }
}
