/*
 * Holds one detail line that ties a policy text to three references. JAXB binds them through
 * getter and setter pairs because access is PROPERTY. The root element name, with none given,
 * comes from the class name.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUPoliciesLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {

  
  /**
   * The three references are independent and may each be null. Nothing requires an account, cycle
   * or employee to be set together.
   */
  private com.alrito.common.flatobjects.EntityReferenceData account;
  private com.alrito.common.flatobjects.EntityReferenceData cycle;
  private com.alrito.common.flatobjects.EntityReferenceData employee;
  /**
   * The policy is free text with no length or format check in the setter.
   */
  private String policy;
  
  public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
    return account;
  }
  public com.alrito.common.flatobjects.EntityReferenceData getCycle() {
    return cycle;
  }
  public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
    return employee;
  }
  public String getPolicy() {
    return policy;
  }
  
  public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
    this.account = account;
  }
  public void setCycle(com.alrito.common.flatobjects.EntityReferenceData cycle) {
    this.cycle = cycle;
  }
  public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
    this.employee = employee;
  }
  public void setPolicy(String policy) {
    this.policy = policy;
  }
  
  
}
