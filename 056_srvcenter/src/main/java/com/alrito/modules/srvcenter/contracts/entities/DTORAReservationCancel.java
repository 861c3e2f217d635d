/*
 * Serializable JAXB DTO with an empty body; all of its bound properties come from its superclass.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORAReservationCancel extends GeneratedDTORAReservationCancel implements Serializable {

}
