/*
 * Declares an abstract JAXB root element with no fields of its own, so its XML form carries only
 * what DTOLocalEntity supplies.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access binds through getter and setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSWInvItemTrans extends DTOLocalEntity implements Serializable {

	public GeneratedDTOSWInvItemTrans() {
	}

}
