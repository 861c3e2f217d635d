package com.alrito.modules.mc.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Concrete JAXB root over the generated base; binding uses property accessors.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMCJobOrderReq extends GeneratedDTOMCJobOrderReq implements Serializable {

}
