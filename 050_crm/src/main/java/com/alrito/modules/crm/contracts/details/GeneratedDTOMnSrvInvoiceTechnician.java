/*
 * Abstract technician line that declares nothing. JAXB binds the properties inherited from
 * DTOMnAbsTechincianLine through their getters and setters.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvInvoiceTechnician extends DTOMnAbsTechincianLine implements Serializable {

}
