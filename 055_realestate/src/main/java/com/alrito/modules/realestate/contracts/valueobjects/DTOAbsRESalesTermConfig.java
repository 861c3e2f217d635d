/*
 * Abstract, XML-bound, serializable type that adds no members, so subclasses get every term
 * setting from GeneratedDTOAbsRESalesTermConfig.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsRESalesTermConfig extends GeneratedDTOAbsRESalesTermConfig implements Serializable {
}
