/*
 * A serializable JAXB root type with no members of its own; every property comes from
 * GeneratedDTOEDLecturer and binds through getters and setters.
 */
package com.alrito.modules.education.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDLecturer extends GeneratedDTOEDLecturer implements Serializable {

}
