package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* Contract work areas
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOContrWorkArea extends GeneratedDTOContrWorkArea implements Serializable {

	

}
