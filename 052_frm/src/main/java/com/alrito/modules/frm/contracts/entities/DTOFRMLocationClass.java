/*
 * Location class DTO with no members of its own, made a serializable JAXB root element bound by
 * property access.
 */
package com.alrito.modules.frm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOFRMLocationClass extends GeneratedDTOFRMLocationClass implements Serializable {

}
