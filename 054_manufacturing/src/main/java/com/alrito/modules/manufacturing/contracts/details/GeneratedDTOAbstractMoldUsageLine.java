/*
 * Holds one mold usage line: the mold reference, how many were used and for how many hours, a
 * charge type, and the operation the usage belongs to. Like the other detail lines, it extends
 * DTODetailLineWithAdditional. Each field is bound to XML through its getter/setter pair and is
 * stored and returned unchanged. The class is abstract and has no logic of its own.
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
public abstract class GeneratedDTOAbstractMoldUsageLine extends DTODetailLineWithAdditional implements Serializable {

  private EntityReferenceData mold;
  /**
   * The count is a whole-number Integer while hoursCount is a BigDecimal, so fractional hours are
   * kept exactly.
   */
  private Integer count;
  private BigDecimal hoursCount;
  private String chargeType;
  /**
   * A boxed Boolean, so it can be true, false or null, and null is not treated as false anywhere
   * in this class.
   */
  private Boolean specifyHoursCountFromOperationExecution;
  private String operationName;
  /**
   * Same name and type as operationSeq on the BOM and operation line DTOs in this package.
   */
  private Integer operationSeq;

  public String getChargeType() {
    return this.chargeType;
  }

  public Integer getCount() {
    return count;
  }

  public BigDecimal getHoursCount() {
    return hoursCount;
  }

  public EntityReferenceData getMold() {
    return mold;
  }

  public String getOperationName() {
    return this.operationName;
  }

  public Integer getOperationSeq() {
    return operationSeq;
  }

  public Boolean getSpecifyHoursCountFromOperationExecution() {
    return this.specifyHoursCountFromOperationExecution;
  }

  /**
   * Free text; the setter accepts any string, including null or empty.
   */
  public void setChargeType(String chargeType) {
    this.chargeType = chargeType;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public void setHoursCount(BigDecimal hoursCount) {
    this.hoursCount = hoursCount;
  }

  public void setMold(EntityReferenceData mold) {
    this.mold = mold;
  }

  public void setOperationName(String operationName) {
    this.operationName = operationName;
  }

  public void setOperationSeq(Integer operationSeq) {
    this.operationSeq = operationSeq;
  }

  public void setSpecifyHoursCountFromOperationExecution(Boolean specifyHoursCountFromOperationExecution) {
    this.specifyHoursCountFromOperationExecution = specifyHoursCountFromOperationExecution;
  }

}
