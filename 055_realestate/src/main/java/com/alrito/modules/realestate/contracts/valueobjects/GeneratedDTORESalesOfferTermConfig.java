/*
 * Declares a sales offer term config that adds no fields or behavior of its own beyond
 * DTOAbsRESalesTermConfig, only JAXB annotations and Serializable.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesOfferTermConfig extends DTOAbsRESalesTermConfig implements Serializable {

  public GeneratedDTORESalesOfferTermConfig() {
  }

}
