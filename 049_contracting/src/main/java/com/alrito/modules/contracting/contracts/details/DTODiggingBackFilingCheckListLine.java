/*
 * Exposes GeneratedDTODiggingBackFilingCheckListLine as a JAXB root element that is also
 * Serializable, with no members.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Property access binds inherited accessors; the element name follows the class name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODiggingBackFilingCheckListLine extends GeneratedDTODiggingBackFilingCheckListLine
		implements Serializable {

}
