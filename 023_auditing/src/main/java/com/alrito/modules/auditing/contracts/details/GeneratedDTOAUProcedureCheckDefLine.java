/*
 * Holds one detail line with a text and a matching language string. JAXB binds both through getter
 * and setter pairs (PROPERTY access). Being abstract, the class is created only through a
 * subclass.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUProcedureCheckDefLine
    extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {

  
  private String procedureText;
  /**
   * Stored apart from procedureText, so changing one leaves the other as it was.
   */
  private String procedureTextLang;
  
  public String getProcedureText() {
    return procedureText;
  }
  public String getProcedureTextLang() {
    return procedureTextLang;
  }
  
  public void setProcedureText(String procedureText) {
    this.procedureText = procedureText;
  }
  public void setProcedureTextLang(String procedureTextLang) {
    this.procedureTextLang = procedureTextLang;
  }
  
  
}
