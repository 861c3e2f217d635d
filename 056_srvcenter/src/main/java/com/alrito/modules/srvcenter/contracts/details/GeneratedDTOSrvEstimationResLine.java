/*
 * Declares no members, so its whole content and its JAXB property binding come from
 * DTOAbsSrvOrderResourceLine.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvEstimationResLine extends DTOAbsSrvOrderResourceLine implements Serializable{ 

}
