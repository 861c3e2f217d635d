/*
 * Concrete, Serializable form of its generated base with no added members; JAXB binds it as a root
 * element through getters and setters.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSMFInitialOperationDoc extends GeneratedDTOSMFInitialOperationDoc implements Serializable {
}
