/*
 * Serializable XML root element for an allocation cancel line, with all properties inherited from
 * the generated superclass and bound by JAXB accessors.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIAllocationCancelLine extends GeneratedDTOSIAllocationCancelLine implements Serializable {

}
