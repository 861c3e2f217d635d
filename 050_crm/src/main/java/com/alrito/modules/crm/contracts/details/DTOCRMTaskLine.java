/*
 * Adds no members to its generated superclass; JAXB binds it through getters and setters, and it
 * is serializable.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMTaskLine extends GeneratedDTOCRMTaskLine
		implements Serializable {
}
