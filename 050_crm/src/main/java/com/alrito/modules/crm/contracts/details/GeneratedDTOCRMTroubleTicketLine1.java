/*
 * Adds no members, so its bound properties and serialized state are exactly those inherited from
 * DTOAbsCRMTroubleTicketLine, the same as the other numbered trouble ticket line classes.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMTroubleTicketLine1 extends DTOAbsCRMTroubleTicketLine implements java.io.Serializable {
}
