/*
 * Gives GeneratedDTOMiscCIExternalPaymentLine a Serializable, JAXB-bindable root form and adds no
 * members.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Property access binds inherited accessors; the element name follows the class name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMiscCIExternalPaymentLine extends GeneratedDTOMiscCIExternalPaymentLine
		implements Serializable {

}
