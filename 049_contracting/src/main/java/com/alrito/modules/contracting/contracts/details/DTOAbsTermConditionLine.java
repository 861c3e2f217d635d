/*
 * Concrete term-condition line with no members; GeneratedDTOAbsTermConditionLine supplies its
 * properties, which JAXB binds through getter/setter pairs.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsTermConditionLine extends GeneratedDTOAbsTermConditionLine implements Serializable {

}
