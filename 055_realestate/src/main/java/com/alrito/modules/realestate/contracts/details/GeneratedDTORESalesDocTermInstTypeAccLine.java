/*
 * Pairs an account reference with a type string on a detail line, each behind a getter and setter
 * pair that JAXB binds as a property; the abstract class adds no logic.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesDocTermInstTypeAccLine extends DTODetailLineWithAdditional implements Serializable {
  

	private EntityReferenceData account;
	/**
	 * The type is a free string with no check, so null or any value is stored as given.
	 */
	private String type;
	

  public EntityReferenceData getAccount() {
    return account;
  }
  public String getType(){
    return this.type;
  }
  public void setAccount(EntityReferenceData account) {
    this.account = account;
  }
  public void setType(String type){
    this.type = type;
  }
  

}
