/*
 * Request that carries receipt lines together with the entity type and the term reference they
 * belong to. details starts as an empty list, so callers can add lines straight away; the other
 * two fields start as null.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOSIReceiptLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCreateSubItemRequest implements Serializable {

	/**
	 * getDetails returns this same list object, so adding to the returned list changes the
	 * request. setDetails swaps in the caller's own list.
	 */
	private List<DTOSIReceiptLine> details = new ArrayList<>();
	private String entityType;
	private EntityReferenceData term;

	public DTOCreateSubItemRequest() {
	}

	public List<DTOSIReceiptLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOSIReceiptLine> details) {
		this.details = details;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}

}
