/*
 * Wraps GeneratedDTODailyLaborFineLine as a Serializable JAXB root element, with nothing added.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds this type through the inherited getter/setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODailyLaborFineLine extends GeneratedDTODailyLaborFineLine implements Serializable {

}
