/*
 * A serializable JAXB root type that declares no members, so all its properties come from
 * GeneratedDTOEDSchoolTrip and bind through getter/setter pairs.
 */
package com.alrito.modules.education.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDSchoolTrip  extends GeneratedDTOEDSchoolTrip implements Serializable {

}
