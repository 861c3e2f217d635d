/*
 * Holds one actual overhead line: the overhead type, a BigDecimal overhead value, the account with
 * its chart and subsidiary, generic dimensions, an entity dimension and a name. It extends
 * DTODetailLineWithAdditional. Each field is bound to XML through its getter/setter pair and is
 * stored and returned unchanged. Compared with the overhead calculator line, it has a value field
 * and no query or account side.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOActualOverheadLine extends DTODetailLineWithAdditional implements Serializable {

  private EntityReferenceData overheadType;
  private EntityReferenceData account;
  /**
   * The only numeric field on the line; it is a BigDecimal kept exactly as set, and null means no
   * value was given.
   */
  private BigDecimal overheadValue;
  private EntityReferenceData subsidiary;
  /**
   * Stored by reference, so the caller and this line share the same dimensions object.
   */
  private DTOGenericDimensions dimensions;
  private EntityReferenceData accountsChart;
  private EntityReferenceData entityDimension;
  private String name;

  public EntityReferenceData getAccount() {
    return this.account;
  }

  public EntityReferenceData getAccountsChart() {
    return accountsChart;
  }

  public DTOGenericDimensions getDimensions() {
    return this.dimensions;
  }

  public EntityReferenceData getEntityDimension() {
    return entityDimension;
  }

  public String getName() {
    return this.name;
  }

  public EntityReferenceData getOverheadType() {
    return overheadType;
  }

  public BigDecimal getOverheadValue() {
    return this.overheadValue;
  }

  public EntityReferenceData getSubsidiary() {
    return this.subsidiary;
  }

  public void setAccount(EntityReferenceData account) {
    this.account = account;
  }

  public void setAccountsChart(EntityReferenceData accountsChart) {
    this.accountsChart = accountsChart;
  }

  public void setDimensions(DTOGenericDimensions dimensions) {
    this.dimensions = dimensions;
  }

  public void setEntityDimension(EntityReferenceData entityDimension) {
    this.entityDimension = entityDimension;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOverheadType(EntityReferenceData overheadType) {
    this.overheadType = overheadType;
  }

  /**
   * No rounding, scale or sign check is applied to the value.
   */
  public void setOverheadValue(BigDecimal overheadValue) {
    this.overheadValue = overheadValue;
  }

  public void setSubsidiary(EntityReferenceData subsidiary) {
    this.subsidiary = subsidiary;
  }

}
