/*
 * Holds one resource line: the resource and activity references, a rate given as a time period,
 * lot sizing figures, a resource count, a basis and remarks. It extends
 * DTODetailLineWithAdditional and adds only storage. Each field is bound to XML through its
 * getter/setter pair and is returned exactly as it was set.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOTimePeriod;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractResourceLine extends DTODetailLineWithAdditional implements Serializable {

  private EntityReferenceData resource;
  private EntityReferenceData activity;
  /**
   * The rate is a DTOTimePeriod object rather than a number and is stored by reference.
   */
  private DTOTimePeriod resourceRate;
  private String remarks;
  /**
   * The lot count and maximum lot quantity are BigDecimals while resourcesCount is an Integer, so
   * only the lot figures can hold fractions.
   */
  private BigDecimal qtyLotCount;
  private BigDecimal maxLotQuantity;
  private Integer resourcesCount;
  /**
   * Free text; any string, including null, is accepted and returned unchanged.
   */
  private String basis;

  public BigDecimal getMaxLotQuantity() {
    return this.maxLotQuantity;
  }

  public BigDecimal getQtyLotCount() {
    return this.qtyLotCount;
  }

  public DTOTimePeriod getResourceRate() {
    return resourceRate;
  }

  public EntityReferenceData getActivity() {
    return this.activity;
  }

  public EntityReferenceData getResource() {
    return resource;
  }

  public Integer getResourcesCount() {
    return this.resourcesCount;
  }

  public String getBasis() {
    return basis;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setActivity(EntityReferenceData activity) {
    this.activity = activity;
  }

  public void setBasis(String basis) {
    this.basis = basis;
  }

  public void setMaxLotQuantity(BigDecimal maxLotQuantity) {
    this.maxLotQuantity = maxLotQuantity;
  }

  public void setQtyLotCount(BigDecimal qtyLotCount) {
    this.qtyLotCount = qtyLotCount;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setResource(EntityReferenceData resource) {
    this.resource = resource;
  }

  public void setResourceRate(DTOTimePeriod resourceRate) {
    this.resourceRate = resourceRate;
  }

  /**
   * A boxed Integer, so null stays distinct from zero.
   */
  public void setResourcesCount(Integer resourcesCount) {
    this.resourcesCount = resourcesCount;
  }

}
