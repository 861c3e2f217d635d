package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* The application form 
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOApplicationForm extends GeneratedDTOApplicationForm implements Serializable {




}
