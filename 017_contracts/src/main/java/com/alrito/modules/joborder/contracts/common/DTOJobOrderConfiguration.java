package com.alrito.modules.joborder.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* Represents a System Module Job_Order
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOJobOrderConfiguration extends GeneratedDTOJobOrderConfiguration implements Serializable {


}
