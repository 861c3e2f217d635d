/*
 * Records an owner reference and its shares on top of DTODetailLineWithAdditional, as plain
 * properties that JAXB binds through the getter and setter pairs.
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
public abstract class GeneratedDTOREOwnerLines extends DTODetailLineWithAdditional
    implements Serializable {

  /**
   * Any BigDecimal, including null, zero or a negative value, is stored as given; no range or
   * total across lines is checked here.
   */
  private BigDecimal shares;

  private EntityReferenceData owner;

  public BigDecimal getShares() {
    return shares;
  }

  public EntityReferenceData getOwner() {
    return owner;
  }

  public void setOwner(EntityReferenceData owner) {
    this.owner = owner;
  }

  public void setShares(BigDecimal shares) {
    this.shares = shares;
  }
}
