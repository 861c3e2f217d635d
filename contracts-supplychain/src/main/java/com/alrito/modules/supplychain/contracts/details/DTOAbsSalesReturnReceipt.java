/*
 * Holds a stock document reference, a value date and a manual reference string on top of
 * DTODetailLineWithAdditional, all as plain properties bound by JAXB through their getters and
 * setters.
 */
package com.alrito.modules.supplychain.contracts.details;

import java.util.Date;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/**
 * Same three properties as DTOAbsPurchaseInvoiceReceipt, but the two types share nothing beyond
 * DTODetailLineWithAdditional, so a change to one must be repeated by hand in the other.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsSalesReturnReceipt extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData stockDoc;
	/**
	 * The setter stores the caller's Date object itself, so later mutation of that object alters
	 * this value.
	 */
	private Date valueDate;
	private String manualRef1;

	public EntityReferenceData getStockDoc() {
		return stockDoc;
	}

	public void setStockDoc(EntityReferenceData stockDoc) {
		this.stockDoc = stockDoc;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public String getManualRef1() {
		return manualRef1;
	}

	public void setManualRef1(String manualRef1) {
		this.manualRef1 = manualRef1;
	}
}
