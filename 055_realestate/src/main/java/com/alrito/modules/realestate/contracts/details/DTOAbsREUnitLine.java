/*
 * Abstract JAXB-bindable base for unit lines; it declares nothing itself and relies fully on its
 * generated superclass.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsREUnitLine extends GeneratedDTOAbsREUnitLine implements Serializable {
}
