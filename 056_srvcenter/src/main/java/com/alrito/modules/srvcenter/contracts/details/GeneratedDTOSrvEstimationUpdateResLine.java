/*
 * Contributes nothing beyond its type name; every field and accessor it exposes is inherited from
 * DTOAbsSrvOrderResourceLine.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvEstimationUpdateResLine extends DTOAbsSrvOrderResourceLine implements Serializable{ 

}
