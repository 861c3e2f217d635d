/*
 * Abstract subclass of DTOMnAbsToolLine with no own members, declared Serializable and marked for
 * JAXB as a property-accessed root element.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnRequestToolLine extends DTOMnAbsToolLine implements Serializable {}
