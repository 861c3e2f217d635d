/*
 * Adds a single starch level to the MasterFileDTO state, bound by JAXB through its getter and
 * setter. The value is stored unchecked and reads back null until set.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNType extends MasterFileDTO

    implements Serializable {

	private java.math.BigDecimal starchLevel;


    
    
	public java.math.BigDecimal getStarchLevel() {
		return starchLevel;
	}

	
	
	public void setStarchLevel(java.math.BigDecimal starchLevel) {
		this.starchLevel = starchLevel;
	}

}
