/*
 * Holds one detail line that combines amounts, two flags, seven risk values of one type, three
 * entity references and a free-text string. JAXB binds it through getter and setter pairs
 * (PROPERTY access), so every accessor name fixes an XML element name. No propOrder is set, so the
 * order of declarations here does not fix the element order. Each setter only assigns its own
 * field. No value is derived from another, and the fields can be filled in any order. Being
 * abstract, the class needs a concrete subclass to be created, and Java serialization succeeds
 * only if every non-null field holds a Serializable object.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUFSALine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {

  
  /**
   * The amounts are BigDecimal, so null means unset rather than zero. BigDecimal is immutable, so
   * sharing a reference with the caller cannot change this line later. Its equals also compares
   * scale, so 1.0 and 1.00 count as different.
   */
  private BigDecimal balance;
  private BigDecimal materiality;
  private BigDecimal pmValue;
  /**
   * These are Boolean wrappers, so a flag can be true, false or null. Code that reads them as
   * primitives must handle null. Because the getters are named getIs..., the bean property names
   * keep the "is" prefix.
   */
  private Boolean isMateriality;
  private Boolean isPM;
  /**
   * The seven risk fields share one value type but are stored separately. Setting one leaves the
   * others as they were, and any of them may be null.
   */
  private com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData aRisk;
  private com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData cRisk;
  private com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData eRisk;
  private com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData hRisk;
  private com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData oRisk;
  private com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData stRisk;
  private com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData vRisk;
  /**
   * The three references are held as given. Nothing here checks that they point to related
   * entities.
   */
  private com.alrito.common.flatobjects.EntityReferenceData accountGroup;
  private com.alrito.common.flatobjects.EntityReferenceData cycle;
  private com.alrito.common.flatobjects.EntityReferenceData workProgram;
  /**
   * This string sits beside the seven risk objects, but no code keeps the two in step.
   */
  private String assertionsRisk;
  
  public BigDecimal getBalance() {
    return balance;
  }
  public BigDecimal getMateriality() {
    return materiality;
  }
  public BigDecimal getPmValue() {
    return pmValue;
  }
  public Boolean getIsMateriality() {
    return isMateriality;
  }
  public Boolean getIsPM() {
    return isPM;
  }
  /**
   * The XML name for this property comes from getARisk and setARisk, not from the field aRisk.
   * Renaming either accessor changes the wire format, and breaks the binding if the pair no longer
   * matches.
   */
  public com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData getARisk() {
    return aRisk;
  }
  public com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData getCRisk() {
    return cRisk;
  }
  public com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData getERisk() {
    return eRisk;
  }
  public com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData getHRisk() {
    return hRisk;
  }
  public com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData getORisk() {
    return oRisk;
  }
  public com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData getStRisk() {
    return stRisk;
  }
  public com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData getVRisk() {
    return vRisk;
  }
  public com.alrito.common.flatobjects.EntityReferenceData getAccountGroup() {
    return accountGroup;
  }
  public com.alrito.common.flatobjects.EntityReferenceData getCycle() {
    return cycle;
  }
  public com.alrito.common.flatobjects.EntityReferenceData getWorkProgram() {
    return workProgram;
  }
  public String getAssertionsRisk() {
    return assertionsRisk;
  }
  
  /**
   * The setters carry no cross-field rules. For example, setIsMateriality(true) is accepted while
   * materiality is still null, and setBalance takes a negative amount.
   */
  public void setARisk(com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData aRisk) {
    this.aRisk = aRisk;
  }
  public void setAccountGroup(com.alrito.common.flatobjects.EntityReferenceData accountGroup) {
    this.accountGroup = accountGroup;
  }
  public void setAssertionsRisk(String assertionsRisk) {
    this.assertionsRisk = assertionsRisk;
  }
  public void setBalance(BigDecimal balance) {
    this.balance = balance;
  }
  public void setCRisk(com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData cRisk) {
    this.cRisk = cRisk;
  }
  public void setCycle(com.alrito.common.flatobjects.EntityReferenceData cycle) {
    this.cycle = cycle;
  }
  public void setERisk(com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData eRisk) {
    this.eRisk = eRisk;
  }
  public void setHRisk(com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData hRisk) {
    this.hRisk = hRisk;
  }
  public void setIsMateriality(Boolean isMateriality) {
    this.isMateriality = isMateriality;
  }
  public void setIsPM(Boolean isPM) {
    this.isPM = isPM;
  }
  public void setMateriality(BigDecimal materiality) {
    this.materiality = materiality;
  }
  public void setORisk(com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData oRisk) {
    this.oRisk = oRisk;
  }
  public void setPmValue(BigDecimal pmValue) {
    this.pmValue = pmValue;
  }
  public void setStRisk(com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData stRisk) {
    this.stRisk = stRisk;
  }
  public void setVRisk(com.alrito.modules.auditing.contracts.valueobjects.DTOAURiskData vRisk) {
    this.vRisk = vRisk;
  }
  public void setWorkProgram(com.alrito.common.flatobjects.EntityReferenceData workProgram) {
    this.workProgram = workProgram;
  }
  
  
}
