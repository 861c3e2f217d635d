/*
 * Declares the queue service line as a serializable JAXB root element; its data and its get/set
 * accessors are defined in GeneratedDTOQueueServiceLine.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOQueueServiceLine extends GeneratedDTOQueueServiceLine implements Serializable {

}
