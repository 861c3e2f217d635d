/*
 * Concrete JAXB root type with no members of its own over GeneratedDTORegulationCirculars;
 * PROPERTY access binds XML through the inherited getter and setter pairs.
 */
package com.alrito.modules.auditing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({"unused", "RedundantSuppression"})
public class DTORegulationCirculars extends GeneratedDTORegulationCirculars implements Serializable {

}
