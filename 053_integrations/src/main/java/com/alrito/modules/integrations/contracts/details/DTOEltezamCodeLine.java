/*
 * Concrete, JAXB-bindable code line; every property comes from GeneratedDTOEltezamCodeLine, and
 * this class adds nothing to it.
 */
package com.alrito.modules.integrations.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEltezamCodeLine extends GeneratedDTOEltezamCodeLine implements Serializable {


}
