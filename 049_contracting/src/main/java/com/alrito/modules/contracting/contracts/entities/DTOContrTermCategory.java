package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* Additional tree level for contract terms.
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOContrTermCategory extends GeneratedDTOContrTermCategory implements Serializable {

}
