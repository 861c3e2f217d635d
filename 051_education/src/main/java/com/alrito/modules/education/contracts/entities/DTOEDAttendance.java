/*
 * The instantiable form of the abstract GeneratedDTOEDAttendance, serializable and a JAXB root
 * element; it declares no members of its own.
 */
package com.alrito.modules.education.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDAttendance extends GeneratedDTOEDAttendance implements Serializable {

}
