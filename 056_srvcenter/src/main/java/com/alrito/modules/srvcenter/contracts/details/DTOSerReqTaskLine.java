/*
 * Adds only Serializable and JAXB root-element, property-access binding to
 * GeneratedDTOSerReqTaskLine. It has no fields or methods.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSerReqTaskLine extends GeneratedDTOSerReqTaskLine implements Serializable {

}
