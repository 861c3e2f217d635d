/*
 * Exposes GeneratedDTOMnInvoiceReturnTermConfig as a Serializable JAXB root element with no added
 * members.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB uses the implicit public constructor and binds through getter and setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnInvoiceReturnTermConfig extends GeneratedDTOMnInvoiceReturnTermConfig
        implements Serializable {


}
