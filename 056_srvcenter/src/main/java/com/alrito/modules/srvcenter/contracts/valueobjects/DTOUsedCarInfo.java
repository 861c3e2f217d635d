/*
 * Gives the generated used car info DTO a JAXB root element bound through its getters and setters,
 * adding no fields or methods.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOUsedCarInfo extends GeneratedDTOUsedCarInfo implements Serializable {
}
