/*
 * Abstract XML-bound DTO that adds nothing to GeneratedDTOAbsDysFunctionLine, whose generated
 * members hold all of its data.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public abstract class DTOAbsDysFunctionLine extends GeneratedDTOAbsDysFunctionLine implements Serializable {

}
