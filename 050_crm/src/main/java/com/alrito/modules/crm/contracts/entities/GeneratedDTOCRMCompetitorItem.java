/*
 * Holds a competitor item master record, made of a competitor company reference, a list of detail
 * lines and the invIds string. JAXB binds it to XML through its getter and setter pairs on top of
 * MasterFileDTO.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOCRMCompetitorItemLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMCompetitorItem extends MasterFileDTO implements Serializable {
	private EntityReferenceData competitorCompany; 
	/**
	 * details starts as an empty list, so getDetails on a new object returns a list, not null.
	 */
	private List<DTOCRMCompetitorItemLine> details = new ArrayList<>(); 
	private String invIds; 
	
	public GeneratedDTOCRMCompetitorItem() {
	}

	public EntityReferenceData getCompetitorCompany() {
		return competitorCompany;
	}

	public List<DTOCRMCompetitorItemLine> getDetails() {
		return details;
	}

	/**
	 * invIds is kept as one plain String; this class does no splitting or parsing of it.
	 */
	public String getInvIds() {
		return invIds;
	}

	public void setCompetitorCompany(EntityReferenceData competitorCompany) {
		this.competitorCompany = competitorCompany;
	}

	/**
	 * Stores the caller's list itself, not a copy; passing null makes getDetails return null.
	 */
	public void setDetails(List<DTOCRMCompetitorItemLine> details) {
		this.details = details;
	}

	public void setInvIds(String invIds) {
		this.invIds = invIds;
	}
	
	
	
}
