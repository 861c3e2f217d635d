/*
 * Exposes GeneratedDTOMnOrderTermConfig as a Serializable JAXB root element with no added members.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access makes JAXB work through the inherited accessors.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnOrderTermConfig extends GeneratedDTOMnOrderTermConfig
		implements Serializable {


}
