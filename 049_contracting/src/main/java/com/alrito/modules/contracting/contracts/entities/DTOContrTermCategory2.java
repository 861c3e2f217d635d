package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* A second hierarchy of contract category
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOContrTermCategory2 extends GeneratedDTOContrTermCategory2 implements Serializable {


}
