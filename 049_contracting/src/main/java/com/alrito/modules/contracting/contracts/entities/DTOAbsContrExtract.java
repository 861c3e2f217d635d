package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* A business extract information related to Contracting module 
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOAbsContrExtract extends GeneratedDTOAbsContrExtract implements Serializable {

	
}
