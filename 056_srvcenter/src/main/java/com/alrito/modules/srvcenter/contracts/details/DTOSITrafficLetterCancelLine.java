/*
 * Makes GeneratedDTOSITrafficLetterCancelLine a concrete, serializable JAXB root type. Because it
 * uses property access, unannotated fields are skipped during marshalling.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSITrafficLetterCancelLine extends GeneratedDTOSITrafficLetterCancelLine implements Serializable {

}
