/*
 * Extends the same invoice term config as the operation order term config and adds the same
 * external effect line list. It also adds a sales-or-purchase flag and two entity references for
 * price difference credit and debit. Values are stored and returned as given, with the list
 * starting empty and the other fields null.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceExternalEffectLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMPurchaseInvoiceTermConfig extends DTOFRMInvoiceTermConfig
		implements java.io.Serializable {

	/**
	 * The Boolean wrapper stays null when never set, which is distinct from false; JAXB names the
	 * property isSalesNotPurchase because the getter is getIsSalesNotPurchase.
	 */
	private Boolean isSalesNotPurchase;
	private EntityReferenceData priceDifferenceCredit;
	private EntityReferenceData priceDifferenceDebit;
	private List<DTOInvoiceExternalEffectLine> externalEffectLines = new ArrayList<DTOInvoiceExternalEffectLine>();

	public Boolean getIsSalesNotPurchase() {
		return isSalesNotPurchase;
	}

	public EntityReferenceData getPriceDifferenceCredit() {
		return priceDifferenceCredit;
	}

	public EntityReferenceData getPriceDifferenceDebit() {
		return priceDifferenceDebit;
	}

	/**
	 * Returns the list itself, so adding to the result changes this config; setExternalEffectLines
	 * replaces the list, and passing null leaves the field null.
	 */
	public List<DTOInvoiceExternalEffectLine> getExternalEffectLines() {
		return externalEffectLines;
	}

	public void setExternalEffectLines(List<DTOInvoiceExternalEffectLine> externalEffectLines) {
		this.externalEffectLines = externalEffectLines;
	}

	public void setIsSalesNotPurchase(Boolean isSalesNotPurchase) {
		this.isSalesNotPurchase = isSalesNotPurchase;
	}

	public void setPriceDifferenceCredit(EntityReferenceData priceDifferenceCredit) {
		this.priceDifferenceCredit = priceDifferenceCredit;
	}

	public void setPriceDifferenceDebit(EntityReferenceData priceDifferenceDebit) {
		this.priceDifferenceDebit = priceDifferenceDebit;
	}

}
