/*
 * Task template type that adds no members; its state comes from its base class, bound for XML
 * through getters and setters.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOMnTaskTemplate extends GeneratedDTOMnTaskTemplate implements Serializable {

}
