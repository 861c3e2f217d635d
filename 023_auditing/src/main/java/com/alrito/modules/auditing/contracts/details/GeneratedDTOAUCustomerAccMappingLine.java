/*
 * Holds one detail line that pairs an account reference with a code and two name strings. With
 * PROPERTY access, JAXB binds each getter and setter pair, so the XML names follow the accessor
 * names. The root element name, with none given, comes from the class name, so renaming either one
 * changes the XML.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUCustomerAccMappingLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {

  
  private com.alrito.common.flatobjects.EntityReferenceData account;
  /**
   * The code and both name fields are plain Strings. Their setters store null, empty or duplicate
   * values unchanged, and nothing checks that they match the account reference.
   */
  private String customerAccCode;
  private String customerAccName1;
  private String customerAccName2;
  
  public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
    return account;
  }
  public String getCustomerAccCode() {
    return customerAccCode;
  }
  public String getCustomerAccName1() {
    return customerAccName1;
  }
  public String getCustomerAccName2() {
    return customerAccName2;
  }
  
  public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
    this.account = account;
  }
  public void setCustomerAccCode(String customerAccCode) {
    this.customerAccCode = customerAccCode;
  }
  public void setCustomerAccName1(String customerAccName1) {
    this.customerAccName1 = customerAccName1;
  }
  public void setCustomerAccName2(String customerAccName2) {
    this.customerAccName2 = customerAccName2;
  }
  
  
}
