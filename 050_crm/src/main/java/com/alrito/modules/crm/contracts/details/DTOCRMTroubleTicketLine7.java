/*
 * Adds no fields or methods to its generated superclass; JAXB binds it via getters and setters as
 * a root element, and it is serializable.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMTroubleTicketLine7 extends GeneratedDTOCRMTroubleTicketLine7
		implements Serializable {
}
