/*
 * Abstract subclass of DTOMnAbsToolLine with no own members, made Serializable and annotated as a
 * JAXB root element bound through accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderTool extends DTOMnAbsToolLine implements Serializable {}
