/*
 * Abstract base for purchase-side travel documents that have installment lines. Its subsidiary
 * lookup prefers the supplier over the document's own subsidiary.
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
public abstract class DTOAbsTRPurchaseDocument extends GeneratedDTOAbsTRPurchaseDocument
		implements Serializable, IDTOHasInstallmentLines {

	/**
	 * The supplier if set, otherwise the subsidiary.
	 */
	public EntityReferenceData fetchSubsidiary() {
		// The argument order sets the priority: the subsidiary is reached only when ObjectChecker
		// treats the supplier as empty.
		return ObjectChecker.getFirstNotEmptyObj(getSupplier(), getSubsidiary());
	}

}
