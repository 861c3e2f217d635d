/*
 * Holds one free-text value for a main contract item line, on top of the inherited detail-line
 * data. The value is exposed through a single getter/setter pair, which JAXB binds as a property
 * and which accepts any string, null included.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCMainContractItemsLine extends DTODetailLineWithAdditional implements Serializable{
	
	private String mainContractItems;

	public String getMainContractItems() {
		return mainContractItems;
	}

	public void setMainContractItems(String mainContractItems) {
		this.mainContractItems = mainContractItems;
	}

}
