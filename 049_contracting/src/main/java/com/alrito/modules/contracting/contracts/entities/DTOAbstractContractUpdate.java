package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**<<<<<<<<<<<<<<<<<<<<<<<< Abstract Entity >>>>>>>>>>>>>>>>>>>>>>>>>>>>
* Abstract Entity
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class DTOAbstractContractUpdate extends GeneratedDTOAbstractContractUpdate implements Serializable {

	

}
