/*
 * Makes the generated job order status entry a JAXB root element bound through its getters and
 * setters, adding no members of its own.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCJobOrderStatusEntry extends GeneratedDTOSrvCJobOrderStatusEntry implements Serializable{
}
