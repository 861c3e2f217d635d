package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* This is a register document to run a group of Inspection Test Plans.     
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCQCITPRegister extends GeneratedDTOCQCITPRegister implements Serializable {

	

}
