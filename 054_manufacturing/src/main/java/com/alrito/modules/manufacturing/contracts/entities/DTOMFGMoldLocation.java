/*
 * Concrete JAXB root-element DTO that declares no members; all state is inherited from
 * GeneratedDTOMFGMoldLocation.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMFGMoldLocation extends GeneratedDTOMFGMoldLocation implements Serializable {

}
