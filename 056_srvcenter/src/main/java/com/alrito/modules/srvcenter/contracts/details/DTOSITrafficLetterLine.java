/*
 * Declares no members. JAXB marshals it at top level using the getters and setters of
 * GeneratedDTOSITrafficLetterLine.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSITrafficLetterLine extends GeneratedDTOSITrafficLetterLine implements Serializable {

}
