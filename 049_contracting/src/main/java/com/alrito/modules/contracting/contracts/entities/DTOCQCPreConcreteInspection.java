package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* This document represent the inspection report that made before pouring concrete  
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCQCPreConcreteInspection extends GeneratedDTOCQCPreConcreteInspection implements Serializable {

	

}
