/*
 * Exposes GeneratedDTOCRMServiceContractTermConfig as a Serializable JAXB root element with an
 * empty body.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB uses the compiler's default public constructor and binds through properties.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMServiceContractTermConfig extends GeneratedDTOCRMServiceContractTermConfig
        implements Serializable {
}
