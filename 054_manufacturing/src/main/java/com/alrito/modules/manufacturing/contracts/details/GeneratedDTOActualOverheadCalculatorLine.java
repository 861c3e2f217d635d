/*
 * Holds one line of an overhead calculator: the overhead type, the account with its chart, side
 * and subsidiary, generic dimensions, an entity dimension, a name and a query string. It extends
 * DTODetailLineWithAdditional. Each field is bound to XML through its getter/setter pair and is
 * stored as given. It shares most of its fields with the actual overhead line in this package, but
 * carries a query and an account side in place of a value.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOActualOverheadCalculatorLine extends DTODetailLineWithAdditional implements Serializable {

  /**
   * A DTOGenericDimensions object stored by reference, so later changes to it show through this
   * line.
   */
  private DTOGenericDimensions dimensions;
  private EntityReferenceData overheadType;
  private EntityReferenceData account;
  private EntityReferenceData subsidiary;
  /**
   * Held as a String, so any text is accepted without checking.
   */
  private String accSideType;
  private EntityReferenceData accountsChart;
  private EntityReferenceData entityDimension;
  private String name;
  /**
   * The query is only stored here; nothing in this class parses or runs it.
   */
  private String query;

  public String getAccSideType() {
    return this.accSideType;
  }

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

  public String getQuery() {
    return this.query;
  }

  public EntityReferenceData getSubsidiary() {
    return this.subsidiary;
  }

  public void setAccSideType(String accSideType) {
    this.accSideType = accSideType;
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
   * Accepts any string, including null or empty, without checks.
   */
  public void setQuery(String query) {
    this.query = query;
  }

  public void setSubsidiary(EntityReferenceData subsidiary) {
    this.subsidiary = subsidiary;
  }

}
