/*
 * Master-file DTO for a code table. It holds a list of DTOEltezamCodeLine details plus a code
 * template, a default mcs code and a lookup type. The details list starts as an empty ArrayList,
 * so getDetails returns null only after setDetails(null).
 */
package com.alrito.modules.integrations.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.integrations.contracts.details.DTOEltezamCodeLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEltezamCodeTable extends MasterFileDTO implements Serializable{
	
	/**
	 * getDetails hands out this list itself, so adding to the returned list changes the DTO.
	 * setDetails replaces the reference without copying, so later changes to the caller's list
	 * also show here.
	 */
	private List<DTOEltezamCodeLine> details = new ArrayList<DTOEltezamCodeLine>();
	private String codeTemplate;
	private String defaultMcsCode;
	private String lookupType;
	
	public GeneratedDTOEltezamCodeTable() {
	}
	
	public List<DTOEltezamCodeLine> getDetails() {
		return details;
	}
	
	public String getCodeTemplate() {
		return codeTemplate;
	}
	
	public String getDefaultMcsCode() {
		return defaultMcsCode;
	}
	
	public String getLookupType() {
		return lookupType;
	}
	
	public void setCodeTemplate(String codeTemplate) {
		this.codeTemplate=codeTemplate;
	}
	
	public void setDefaultMcsCode(String defaultMcsCode) {
		this.defaultMcsCode=defaultMcsCode;
	}
	
	public void setDetails(List<DTOEltezamCodeLine> details) {
		this.details=details;
	}
	
	public void setLookupType(String lookupType) {
		this.lookupType=lookupType;
	}
	
}
