package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* Activity inspection request document is used to inspect the different kind of activity in the construction  
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCQCActivityInspectionReq extends GeneratedDTOCQCActivityInspectionReq implements Serializable {

	

}
