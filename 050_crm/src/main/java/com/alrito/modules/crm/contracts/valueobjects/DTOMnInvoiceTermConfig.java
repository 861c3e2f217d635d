/*
 * Exposes GeneratedDTOMnInvoiceTermConfig as a Serializable JAXB root element and adds nothing
 * else.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access makes JAXB map values through the inherited getters and setters.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnInvoiceTermConfig extends GeneratedDTOMnInvoiceTermConfig
        implements Serializable {


}
