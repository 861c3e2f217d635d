package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB root element bound through getter and setter pairs. All state lives in the generated base
 * class.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREMaintenanceAccrual extends GeneratedDTOREMaintenanceAccrual implements Serializable {

}
