/*
 * Holds a single maximum sheet length on top of the MasterFileDTO state, exposed to JAXB through
 * its getter and setter. The setter stores any value unchecked, including null or a negative
 * number.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNPrintingType extends MasterFileDTO

    implements Serializable {

	private java.math.BigDecimal maxSheetLength;



    public java.math.BigDecimal getMaxSheetLength(){
		return this.maxSheetLength;
	}
	
	
	
	public void setMaxSheetLength(java.math.BigDecimal maxSheetLength){
		this.maxSheetLength = maxSheetLength;
	}
	
	

}
