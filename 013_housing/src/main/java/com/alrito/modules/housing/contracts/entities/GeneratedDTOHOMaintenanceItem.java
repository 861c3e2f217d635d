/*
 * Declares an abstract JAXB root element with no fields of its own, so its XML form carries only
 * what MasterFileDTO supplies.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access binds through getter and setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHOMaintenanceItem extends MasterFileDTO implements Serializable {

	public GeneratedDTOHOMaintenanceItem() {
	}

}
