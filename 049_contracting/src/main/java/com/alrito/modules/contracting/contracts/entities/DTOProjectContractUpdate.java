/*
 * Declares no members; it turns the generated project contract update into a serializable JAXB
 * root element with property-based mapping.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProjectContractUpdate extends GeneratedDTOProjectContractUpdate implements Serializable {

}
