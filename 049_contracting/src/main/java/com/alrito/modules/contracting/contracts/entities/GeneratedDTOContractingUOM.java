/*
 * Holds the settings of one contracting unit of measure on top of MasterFileDTO: three Boolean
 * flags for height, length and width, and an Integer count of decimal places. All are read and
 * written through plain getters and setters.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingUOM  extends MasterFileDTO  implements Serializable {
 
	//////// fields declarations
	
	private Boolean ignoreHeight;
	private Boolean ignoreLength;
	private Boolean ignoreWidth;
	/**
	 * fractionDecimalPlaces may be null and has no range check here. A caller passing it to
	 * BigDecimal.setScale must unbox it first, which throws on null.
	 */
	private Integer fractionDecimalPlaces;
	
	//////// getters and setters
	
	public Boolean getIgnoreHeight() {
		return this.ignoreHeight;
	}
	
	public Boolean getIgnoreLength() {
		return this.ignoreLength;
	}
	
	public Boolean getIgnoreWidth() {
		return this.ignoreWidth;
	}
	
	public Integer getFractionDecimalPlaces() {
		return this.fractionDecimalPlaces;
	}
	
	public void setFractionDecimalPlaces(Integer fractionDecimalPlaces) {
		this.fractionDecimalPlaces = fractionDecimalPlaces;
	}
	
	public void setIgnoreHeight(Boolean ignoreHeight) {
		this.ignoreHeight = ignoreHeight;
	}
	
	public void setIgnoreLength(Boolean ignoreLength) {
		this.ignoreLength = ignoreLength;
	}
	
	public void setIgnoreWidth(Boolean ignoreWidth) {
		this.ignoreWidth = ignoreWidth;
	}
	
		
}
