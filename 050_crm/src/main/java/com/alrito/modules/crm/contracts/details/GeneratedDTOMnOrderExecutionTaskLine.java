/*
 * Abstract, Serializable subclass of DTOAbsMnOrderExecutionTaskLine that adds no members; its
 * annotations make it a JAXB root element bound through accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderExecutionTaskLine extends DTOAbsMnOrderExecutionTaskLine implements Serializable {}
