/*
 * Adds one list of external effect lines to the invoice term config it extends; the list starts
 * empty rather than null, so callers can add lines without first calling the setter.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceExternalEffectLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOperationOrderTermConfig extends DTOFRMInvoiceTermConfig
		implements java.io.Serializable {

	private List<DTOInvoiceExternalEffectLine> externalEffectLines = new ArrayList<DTOInvoiceExternalEffectLine>();

	/**
	 * Returns the list itself, so adding to the result changes this config directly.
	 */
	public List<DTOInvoiceExternalEffectLine> getExternalEffectLines() {
		return externalEffectLines;
	}

	public void setExternalEffectLines(List<DTOInvoiceExternalEffectLine> externalEffectLines) {
		this.externalEffectLines = externalEffectLines;
	}

}
