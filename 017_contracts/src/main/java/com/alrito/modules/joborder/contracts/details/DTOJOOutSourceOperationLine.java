/*
 * Abstract, so JAXB cannot instantiate it directly; concrete subclasses inherit its property-based
 * binding, root-element mapping and serialization.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOJOOutSourceOperationLine extends GeneratedDTOJOOutSourceOperationLine implements Serializable {
}
