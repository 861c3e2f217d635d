/*
 * Abstract base for sales-side travel documents that have installment lines. Its subsidiary lookup
 * prefers the customer over the document's own subsidiary.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.utilities.ObjectChecker;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsTRSalesDocument extends GeneratedDTOAbsTRSalesDocument
		implements Serializable, IDTOHasInstallmentLines {

	/**
	 * The customer if set, otherwise the subsidiary.
	 */
	public EntityReferenceData fetchSubsidiary() {
		// The argument order sets the priority: the subsidiary is reached only when ObjectChecker
		// treats the customer as empty.
		return ObjectChecker.getFirstNotEmptyObj(getCustomer(), getSubsidiary());
	}
}
