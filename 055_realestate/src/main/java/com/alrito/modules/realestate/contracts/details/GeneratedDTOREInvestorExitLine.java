/*
 * Holds one detail line with an exit value, an investor reference and an exit type, added to what
 * DTODetailLineWithAdditional carries. With PROPERTY access, JAXB binds each getter and setter
 * pair as one XML element, so renaming a getter renames its element. The class is abstract, so
 * only a subclass is created.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREInvestorExitLine extends DTODetailLineWithAdditional
    implements Serializable {

  private BigDecimal exitValue;
  private EntityReferenceData investor;
  private String exitType;

  public BigDecimal getExitValue() {
    return exitValue;
  }

  public EntityReferenceData getInvestor() {
    return investor;
  }

  public String getExitType() {
    return exitType;
  }

  public void setExitType(String exitType) {
    this.exitType = exitType;
  }

  public void setExitValue(BigDecimal exitValue) {
    this.exitValue = exitValue;
  }

  public void setInvestor(EntityReferenceData investor) {
    this.investor = investor;
  }
}
