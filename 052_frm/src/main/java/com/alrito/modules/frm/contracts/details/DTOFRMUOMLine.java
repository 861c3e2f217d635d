/*
 * Adds nothing to GeneratedDTOFRMUOMLine; it is a concrete, Serializable type that JAXB can map as
 * a root element through property accessors.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOFRMUOMLine extends GeneratedDTOFRMUOMLine implements Serializable {

}
