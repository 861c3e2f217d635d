/*
 * Makes GeneratedDTODailyLaborBookLine a JAXB root element and Serializable, adding no members.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds through the inherited getter/setter pairs, not the fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODailyLaborBookLine extends GeneratedDTODailyLaborBookLine implements Serializable {

}
