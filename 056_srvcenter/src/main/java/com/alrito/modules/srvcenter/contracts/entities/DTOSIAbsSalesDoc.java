/*
 * Abstract, empty serializable subclass; its XML shape is set wholly by the getter/setter pairs it
 * inherits.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOSIAbsSalesDoc extends GeneratedDTOSIAbsSalesDoc implements Serializable {

}
