/*
 * Serializable DTO for an invoice return technician entry that JAXB maps through getters and
 * setters, with all state coming from its generated parent.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSrvInvoiceReturnTechnician extends GeneratedDTOMnSrvInvoiceReturnTechnician
		implements Serializable {

}
