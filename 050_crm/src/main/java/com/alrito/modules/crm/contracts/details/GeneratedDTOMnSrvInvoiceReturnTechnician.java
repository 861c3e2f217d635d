/*
 * Abstract technician line with no members of its own. Every bound property comes from
 * DTOMnAbsTechincianLine and maps to XML through accessor pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvInvoiceReturnTechnician extends DTOMnAbsTechincianLine implements Serializable {

}
