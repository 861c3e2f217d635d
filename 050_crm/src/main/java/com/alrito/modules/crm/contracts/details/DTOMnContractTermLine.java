/*
 * Defines nothing beyond its generated base; JAXB maps it as a root element through its
 * properties, and it is Serializable.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnContractTermLine extends GeneratedDTOMnContractTermLine implements Serializable {

}
