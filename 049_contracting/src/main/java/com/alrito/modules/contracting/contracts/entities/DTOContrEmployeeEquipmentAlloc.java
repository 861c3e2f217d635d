package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* Allocate employees and equipment  
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOContrEmployeeEquipmentAlloc extends GeneratedDTOContrEmployeeEquipmentAlloc implements Serializable {
}
