/*
 * Makes the queue service provider line serializable and marshallable as an XML root element, with
 * JAXB going through the property accessors it inherits.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOQueueServiceProviderLine extends GeneratedDTOQueueServiceProviderLine implements Serializable {

}
