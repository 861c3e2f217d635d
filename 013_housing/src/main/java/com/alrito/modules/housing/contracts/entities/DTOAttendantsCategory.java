package com.alrito.modules.housing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

// Start of user code for DTO Class:DTOAttendantsCategory
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAttendantsCategory extends GeneratedDTOAttendantsCategory implements Serializable {
	
}
// End of user code
