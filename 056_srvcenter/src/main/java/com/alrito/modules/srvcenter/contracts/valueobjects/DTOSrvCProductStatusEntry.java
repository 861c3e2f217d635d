/*
 * Makes the generated product status entry a JAXB root element mapped through its getters and
 * setters; all of its fields are inherited.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCProductStatusEntry extends GeneratedDTOSrvCProductStatusEntry implements Serializable{
}
