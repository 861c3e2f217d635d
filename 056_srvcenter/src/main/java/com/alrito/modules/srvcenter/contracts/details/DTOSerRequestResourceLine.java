/*
 * An empty serializable subclass that JAXB binds through the getters and setters of
 * GeneratedDTOSerRequestResourceLine, as a root element.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSerRequestResourceLine extends GeneratedDTOSerRequestResourceLine implements Serializable {

}
