/*
 * Has no members of its own; it marks GeneratedDTODailyLaborBookTermConfig as a JAXB root element
 * bound by property accessors and as Serializable.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODailyLaborBookTermConfig extends GeneratedDTODailyLaborBookTermConfig implements Serializable {

}
