/*
 * Concrete serializable DTO that declares no members and is bound to XML through inherited
 * getter/setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORecallCampaign extends GeneratedDTORecallCampaign implements Serializable {
	
}
