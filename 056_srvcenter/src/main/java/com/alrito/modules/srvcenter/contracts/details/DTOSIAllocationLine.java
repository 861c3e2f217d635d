/*
 * Declares the allocation line as a JAXB root element that is serializable, reading and writing it
 * through inherited property accessors.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIAllocationLine extends GeneratedDTOSIAllocationLine implements Serializable {

}
