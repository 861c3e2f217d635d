/*
 * Concrete JAXB-bindable configuration DTO that adds no members; all its state and accessors come
 * from the generated abstract superclass.
 */
package com.alrito.modules.realestate.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORealEstateConfiguration extends GeneratedDTORealEstateConfiguration implements Serializable {
}
