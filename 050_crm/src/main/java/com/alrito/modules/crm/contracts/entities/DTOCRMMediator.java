/*
 * Serializable JAXB root type that adds no members and binds the getter and setter pairs inherited
 * from GeneratedDTOCRMMediator.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMMediator extends GeneratedDTOCRMMediator implements Serializable {

}
