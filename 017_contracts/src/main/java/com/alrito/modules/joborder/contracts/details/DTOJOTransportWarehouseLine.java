/*
 * Empty subclass of the generated transport warehouse line, bound by JAXB as a property-accessed
 * root element and serializable.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOJOTransportWarehouseLine extends GeneratedDTOJOTransportWarehouseLine implements Serializable {
}
