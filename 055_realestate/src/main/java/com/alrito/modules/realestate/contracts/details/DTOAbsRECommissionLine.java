/*
 * Abstract JAXB-bindable base for commission lines; it adds nothing to its generated superclass,
 * so concrete subclasses supply the instantiable type.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsRECommissionLine extends GeneratedDTOAbsRECommissionLine implements Serializable {
}
