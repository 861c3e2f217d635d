/*
 * Holds one detail line with an optional flag, a reference and a text naming its source. JAXB
 * binds them through getter and setter pairs because access is PROPERTY.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUManualLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {

  
  /**
   * A Boolean wrapper, so it is null until set. Unboxing it to boolean without a null check throws
   * a NullPointerException.
   */
  private Boolean isOptional;
  private com.alrito.common.flatobjects.EntityReferenceData testDef;
  private String fromEntity;
  
  public Boolean getIsOptional() {
    return isOptional;
  }
  public com.alrito.common.flatobjects.EntityReferenceData getTestDef() {
    return testDef;
  }
  public String getFromEntity() {
    return fromEntity;
  }
  
  public void setFromEntity(String fromEntity) {
    this.fromEntity = fromEntity;
  }
  public void setIsOptional(Boolean isOptional) {
    this.isOptional = isOptional;
  }
  public void setTestDef(com.alrito.common.flatobjects.EntityReferenceData testDef) {
    this.testDef = testDef;
  }
  
  
}
