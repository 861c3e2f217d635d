/*
 * Links an actual production overhead line to a production order and a close voucher, both held as
 * EntityReferenceData. It extends DTODetailLineWithAdditional and adds only these two fields, each
 * bound to XML through its getter/setter pair and kept as given.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOActualProductionOverheadLine extends DTODetailLineWithAdditional implements Serializable {

  /**
   * Either reference may be null; the setters do not require both to be set together.
   */
  private EntityReferenceData productionOrder;
  private EntityReferenceData closeVoucher;

  public EntityReferenceData getCloseVoucher() {
    return closeVoucher;
  }

  public EntityReferenceData getProductionOrder() {
    return productionOrder;
  }

  public void setCloseVoucher(EntityReferenceData closeVoucher) {
    this.closeVoucher = closeVoucher;
  }

  public void setProductionOrder(EntityReferenceData productionOrder) {
    this.productionOrder = productionOrder;
  }

}
