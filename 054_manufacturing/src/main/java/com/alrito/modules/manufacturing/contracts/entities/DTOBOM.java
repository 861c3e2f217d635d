/*
 * Concrete JAXB root-element DTO with no members of its own; everything comes from
 * GeneratedDTOBOM.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOBOM extends GeneratedDTOBOM implements Serializable {

}
