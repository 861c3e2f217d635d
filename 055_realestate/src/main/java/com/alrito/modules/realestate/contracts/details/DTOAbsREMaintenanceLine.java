/*
 * Abstract JAXB-bindable base for maintenance lines; all properties come from the generated
 * superclass and only concrete subclasses are instantiated.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsREMaintenanceLine extends GeneratedDTOAbsREMaintenanceLine implements Serializable {
}
