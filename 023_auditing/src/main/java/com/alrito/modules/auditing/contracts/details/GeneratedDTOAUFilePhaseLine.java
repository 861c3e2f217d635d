/*
 * Holds one detail line with two phase references, main and sub. JAXB binds them through getter
 * and setter pairs because access is PROPERTY. The class is abstract, so instances come from a
 * concrete subclass.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUFilePhaseLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {

  
  private com.alrito.common.flatobjects.EntityReferenceData mainPhase;
  /**
   * Each setter replaces only its own reference. A sub phase can therefore be set with no main
   * phase, and nothing here checks that the two belong together.
   */
  private com.alrito.common.flatobjects.EntityReferenceData subPhase;
  
  public com.alrito.common.flatobjects.EntityReferenceData getMainPhase() {
    return mainPhase;
  }
  public com.alrito.common.flatobjects.EntityReferenceData getSubPhase() {
    return subPhase;
  }
  
  public void setMainPhase(com.alrito.common.flatobjects.EntityReferenceData mainPhase) {
    this.mainPhase = mainPhase;
  }
  public void setSubPhase(com.alrito.common.flatobjects.EntityReferenceData subPhase) {
    this.subPhase = subPhase;
  }
  
  
}
