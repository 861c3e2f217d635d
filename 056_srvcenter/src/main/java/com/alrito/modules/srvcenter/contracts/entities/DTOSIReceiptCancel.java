/*
 * Root-element JAXB wrapper over the parent class. It has no local state, so the marshalled
 * properties are the inherited accessor pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Any change to the bound properties must be made in the parent.
 */
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOSIReceiptCancel extends GeneratedDTOSIReceiptCancel implements Serializable {
}
