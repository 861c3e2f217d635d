/*
 * Declares no members of its own; JAXB binds it as a root element through the properties it
 * inherits from GeneratedDTOCRMVisit.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMVisit extends GeneratedDTOCRMVisit implements Serializable {

}
