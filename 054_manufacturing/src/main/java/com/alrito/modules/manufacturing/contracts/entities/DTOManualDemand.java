/*
 * Exposes GeneratedDTOManualDemand as a Serializable XML root element, with JAXB using getter and
 * setter pairs instead of fields for binding.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOManualDemand extends GeneratedDTOManualDemand implements Serializable {


}
