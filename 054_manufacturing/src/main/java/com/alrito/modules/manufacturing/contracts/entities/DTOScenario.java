/*
 * Publishes GeneratedDTOScenario as a Serializable XML root element, with no added members, bound
 * by JAXB through its properties.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOScenario extends GeneratedDTOScenario implements Serializable {

}
