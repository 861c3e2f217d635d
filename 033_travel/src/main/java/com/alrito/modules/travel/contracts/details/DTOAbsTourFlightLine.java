/*
 * Abstract tour flight line with no members of its own, relying on its generated parent under JAXB
 * property binding.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsTourFlightLine extends GeneratedDTOAbsTourFlightLine implements Serializable {

}
