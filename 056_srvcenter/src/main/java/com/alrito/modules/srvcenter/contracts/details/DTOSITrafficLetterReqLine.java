/*
 * A serializable, property-bound JAXB root element. All of its state lives in
 * GeneratedDTOSITrafficLetterReqLine.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSITrafficLetterReqLine extends GeneratedDTOSITrafficLetterReqLine implements Serializable {

}
