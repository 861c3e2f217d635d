package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* Bank Employee.
*/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIBankEmployee extends GeneratedDTOSIBankEmployee implements Serializable {

}
