/*
 * Concrete travel configuration transfer object that adds nothing to its generated parent except
 * JAXB root element and property-based binding.
 */
package com.alrito.modules.travel.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTravelConfiguration extends GeneratedDTOTravelConfiguration  implements Serializable {

}
