/*
 * Holds the request for calcUnitCostEffects, a term id and one analysis item line, and exposes
 * both to JAXB through property accessors.
 */
package com.alrito.modules.contracting.contracts.common;

import com.alrito.common.NaMaDTO;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisItemLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class UnitCostEffectsReq extends NaMaDTO {

	

	private String termId;
	/**
	 * The field name starts with a capital letter, but JAXB binds through the accessors here, so
	 * the XML property is named dtoItemLine.
	 */
	private DTOAnalysisItemLine DtoItemLine;
	public String getTermId() {
		return termId;
	}
	public void setTermId(String termId) {
		this.termId = termId;
	}
	public DTOAnalysisItemLine getDtoItemLine() {
		return DtoItemLine;
	}
	public void setDtoItemLine(DTOAnalysisItemLine dtoItemLine) {
		DtoItemLine = dtoItemLine;
	}
	
	
    
}
