/*
 * Exposes GeneratedDTOMiscContOrdScheduledPayLine as a JAXB root element and Serializable type,
 * with nothing added.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Property access: JAXB marshals the inherited accessors.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMiscContOrdScheduledPayLine extends GeneratedDTOMiscContOrdScheduledPayLine
		implements Serializable {

}
