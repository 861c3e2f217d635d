package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* The document represent Underground Piping Checks Report
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCQCUndergroundPipingChecks extends GeneratedDTOCQCUndergroundPipingChecks implements Serializable {

	

}
