/*
 * Abstract JAXB-mapped type that adds nothing to GeneratedDTOAbstractCPAProjectInvoice; all of its
 * data comes from that parent.
 */
package com.alrito.modules.ecpa.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbstractCPAProjectInvoice extends GeneratedDTOAbstractCPAProjectInvoice implements Serializable {


}
