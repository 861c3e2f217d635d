/*
 * Adds no members to its generated base; it gives JAXB a root element bound through getters and
 * setters, and is Serializable.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnTroubleLevel extends GeneratedDTOMnTroubleLevel implements Serializable {
}
