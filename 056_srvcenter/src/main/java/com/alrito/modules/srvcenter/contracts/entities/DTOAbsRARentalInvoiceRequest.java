/*
 * Abstract serializable JAXB DTO whose fetchTermLines, required by IDTOHasStandardTermLines,
 * forwards to getTermsLines, so each concrete subclass decides which list is returned.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;
import com.alrito.modules.commonbasic.contracts.entities.IDTOHasStandardTermLines;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsRARentalInvoiceRequest extends GeneratedDTOAbsRARentalInvoiceRequest
		implements Serializable, IDTOHasStandardTermLines {

	@Override
	public List<? extends IDTOStandardTermLine> fetchTermLines() {
		return getTermsLines();
	}

	/**
	 * Whatever a subclass returns here, null included, reaches fetchTermLines callers unchanged,
	 * because the override adds no copying or checks.
	 */
	protected abstract List<? extends IDTOStandardTermLine> getTermsLines();

}
