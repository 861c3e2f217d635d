/*
 * Adds no state or behaviour to MasterFileDTO and only marks the type as an abstract, serializable
 * JAXB root whose XML properties all come from inherited getter/setter pairs.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMFGMoldLocation extends MasterFileDTO implements Serializable {

	public GeneratedDTOMFGMoldLocation() {}		
	

}
