/*
 * Holds one detail line with a single phase reference. JAXB reaches it through its getter and
 * setter because access is PROPERTY. Being abstract, it can only be created through a concrete
 * subclass.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAuditingTypeLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {

  
  private com.alrito.common.flatobjects.EntityReferenceData phase;
  
  public com.alrito.common.flatobjects.EntityReferenceData getPhase() {
    return phase;
  }
  
  public void setPhase(com.alrito.common.flatobjects.EntityReferenceData phase) {
    this.phase = phase;
  }
  
  
}
