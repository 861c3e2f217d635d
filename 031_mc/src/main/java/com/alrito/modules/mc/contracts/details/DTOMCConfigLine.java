/*
 * Concrete configuration row DTO, the element type of the configuration's configLines list, bound
 * by JAXB through properties and serializable.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMCConfigLine extends GeneratedDTOMCConfigLine implements Serializable {

}
