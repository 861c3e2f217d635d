package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* This document represent Hydrostatic/Fire Water Systems Test Report  
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCQCHydroStaticFireSysTest extends GeneratedDTOCQCHydroStaticFireSysTest implements Serializable {

	

}
