/*
 * Holds one detail line with a text and a separate language string. JAXB binds both through getter
 * and setter pairs because access is PROPERTY.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUIndependencyDefLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {

  
  private String indText;
  /**
   * The language field is set on its own. Setting indText leaves it unchanged, and the two can be
   * left out of step.
   */
  private String indTextLang;
  
  public String getIndText() {
    return indText;
  }
  public String getIndTextLang() {
    return indTextLang;
  }
  
  public void setIndText(String indText) {
    this.indText = indText;
  }
  public void setIndTextLang(String indTextLang) {
    this.indTextLang = indTextLang;
  }
  
  
}
