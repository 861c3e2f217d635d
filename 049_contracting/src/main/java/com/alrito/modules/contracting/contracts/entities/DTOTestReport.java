/*
 * Declares no members; the generated test report becomes Serializable and a JAXB root element
 * whose properties are mapped through its accessors.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTestReport extends GeneratedDTOTestReport implements Serializable {

}
