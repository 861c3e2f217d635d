/*
 * Adds no state to GeneratedDTOMiscContractingOrdTermConfig; it only makes it a JAXB root element
 * with property-based access, and Serializable.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMiscContractingOrdTermConfig extends GeneratedDTOMiscContractingOrdTermConfig implements Serializable {

}
