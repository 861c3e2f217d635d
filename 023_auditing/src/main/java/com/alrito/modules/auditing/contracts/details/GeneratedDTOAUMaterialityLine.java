/*
 * Holds one detail line of seven BigDecimal amounts and one reference. JAXB binds it through
 * getter and setter pairs (PROPERTY access), so each accessor name fixes an XML element name.
 * Every setter stores only its own value, and no amount is computed from another. Any value set
 * here is kept exactly as given until it is replaced.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUMaterialityLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {

  
  /**
   * None of the amounts is checked against the others. For example, materiality 100 and
   * performanceMateriality 150 are both accepted, as are negative values or null. BigDecimal is
   * immutable, so the stored values cannot be changed through a shared reference.
   */
  private BigDecimal cleryTrivial;
  private BigDecimal ctValue;
  private BigDecimal materiality;
  private BigDecimal performanceMateriality;
  private BigDecimal pmValue;
  private BigDecimal suggestedMateriality;
  /**
   * This generic value field has no tie to the named amounts above it. Whatever the caller passes
   * is what the getter returns.
   */
  private BigDecimal value;
  private com.alrito.common.flatobjects.EntityReferenceData auditingFile;
  
  public BigDecimal getCleryTrivial() {
    return cleryTrivial;
  }
  public BigDecimal getCtValue() {
    return ctValue;
  }
  public BigDecimal getMateriality() {
    return materiality;
  }
  public BigDecimal getPerformanceMateriality() {
    return performanceMateriality;
  }
  public BigDecimal getPmValue() {
    return pmValue;
  }
  public BigDecimal getSuggestedMateriality() {
    return suggestedMateriality;
  }
  public BigDecimal getValue() {
    return value;
  }
  /**
   * The reference is held as given, and nothing here checks that it points to an existing record.
   */
  public com.alrito.common.flatobjects.EntityReferenceData getAuditingFile() {
    return auditingFile;
  }
  
  public void setAuditingFile(com.alrito.common.flatobjects.EntityReferenceData auditingFile) {
    this.auditingFile = auditingFile;
  }
  public void setCleryTrivial(BigDecimal cleryTrivial) {
    this.cleryTrivial = cleryTrivial;
  }
  public void setCtValue(BigDecimal ctValue) {
    this.ctValue = ctValue;
  }
  public void setMateriality(BigDecimal materiality) {
    this.materiality = materiality;
  }
  public void setPerformanceMateriality(BigDecimal performanceMateriality) {
    this.performanceMateriality = performanceMateriality;
  }
  public void setPmValue(BigDecimal pmValue) {
    this.pmValue = pmValue;
  }
  public void setSuggestedMateriality(BigDecimal suggestedMateriality) {
    this.suggestedMateriality = suggestedMateriality;
  }
  public void setValue(BigDecimal value) {
    this.value = value;
  }
  
  
}
