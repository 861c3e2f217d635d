/*
 * Exposes the generated job order term config as a serializable JAXB root element; every property
 * it carries is inherited unchanged.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCJobOrderTermConfig extends GeneratedDTOSrvCJobOrderTermConfig implements Serializable{
}
