/*
 * Describes a contractor's request for material: an item reference and a list of requested lines
 * on top of the contractor-material base, exposed through plain accessors for JAXB.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOContractorIssueRequestLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAbsContractorMaterial;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorMaterialIssueRequest extends DTOAbsContractorMaterial
		implements java.io.Serializable {

	private EntityReferenceData item;
	/**
	 * Starts empty, so a new request has no lines but a non-null list.
	 */
	private List<DTOContractorIssueRequestLine> details = new ArrayList<DTOContractorIssueRequestLine>();

	public EntityReferenceData getItem() {
		return item;
	}

	public List<DTOContractorIssueRequestLine> getDetails() {
		return details;
	}

	/**
	 * Keeps the caller's list reference rather than copying it.
	 */
	public void setDetails(List<DTOContractorIssueRequestLine> details) {
		this.details = details;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

}
