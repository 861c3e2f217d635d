package com.alrito.modules.mc.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Concrete JAXB root for the generated base; XML binding goes through the property accessors.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMCContractWork extends GeneratedDTOMCContractWork implements Serializable {

}
