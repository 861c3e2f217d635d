/*
 * Concrete JAXB root type with no members of its own over GeneratedDTORegulationChapter; PROPERTY
 * access binds XML through inherited getter and setter pairs.
 */
package com.alrito.modules.auditing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({"unused", "RedundantSuppression"})
public class DTORegulationChapter extends GeneratedDTORegulationChapter implements Serializable {

}
