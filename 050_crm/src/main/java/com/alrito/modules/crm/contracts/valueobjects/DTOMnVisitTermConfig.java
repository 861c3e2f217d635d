/*
 * Exposes GeneratedDTOMnVisitTermConfig as a Serializable JAXB root element with an empty body.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds this type through inherited getter and setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnVisitTermConfig extends GeneratedDTOMnVisitTermConfig
        implements Serializable {


}
