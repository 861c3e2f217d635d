/*
 * Carries one customer reference as a detail line. JAXB marshals it through its getter and setter
 * pair, on top of whatever the DTODetailLineWithAdditional base contributes.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/** A customer that a post-sales offer may be claimed by. */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCandidateCustomerLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Null until set. JAXB binds the accessor pair below, so renaming either accessor renames or
	 * drops the XML element.
	 */
	private EntityReferenceData customer;

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}
}
