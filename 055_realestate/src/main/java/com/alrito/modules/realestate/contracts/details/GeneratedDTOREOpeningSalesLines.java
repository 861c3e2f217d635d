/*
 * Adds only a fully-paid flag to DTOREPaymentLine for opening sales lines; as a Boolean it can be
 * null, and unboxing null into a boolean throws NullPointerException.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREOpeningSalesLines extends DTOREPaymentLine
    implements Serializable {

  private Boolean fullyPaid;

  public Boolean getFullyPaid() {
    return fullyPaid;
  }

  public void setFullyPaid(Boolean fullyPaid) {
    this.fullyPaid = fullyPaid;
  }
}
