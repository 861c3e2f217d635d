/*
 * Concrete configuration DTO that JAXB can marshal as a root element and Java can serialize; all
 * of its properties come from GeneratedDTOMCConfiguration.
 */
package com.alrito.modules.mc.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMCConfiguration extends GeneratedDTOMCConfiguration implements Serializable {
}
