/*
 * Exposes GeneratedDTOMnOrderExecutionTermConfig as a Serializable JAXB root element without
 * adding members.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds this type through getter and setter pairs rather than fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnOrderExecutionTermConfig extends GeneratedDTOMnOrderExecutionTermConfig
        implements Serializable {

}
