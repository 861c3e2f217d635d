/*
 * Holds the settings of a return-invoice term as a serializable bean that JAXB can bind, adding
 * two optional Boolean switches, two stock-receipt entity references and a list of external effect
 * lines to what DTOAbsMnInvoiceTermConfig supplies. Each getter returns its field as stored and
 * each setter replaces it, with no checks.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceExternalEffectLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOMnInvoiceReturnTermConfig extends DTOAbsMnInvoiceTermConfig implements Serializable {
	
	private Boolean genStockReceiptWithServiceItems;
	private Boolean genStockReceiptWithSpareParts;
	private EntityReferenceData stockReceiptBook;
	private EntityReferenceData stockReceiptTerm;
	/**
	 * Starts as an empty list so a new object returns an empty list rather than null, but the
	 * setter can still store null; the getter hands out the live list, so adding lines to it
	 * changes this object.
	 */
	private java.util.List<DTOInvoiceExternalEffectLine> externalEffectLines = new ArrayList<>();


	public Boolean getGenStockReceiptWithServiceItems(){
		return this.genStockReceiptWithServiceItems;
	}
	public Boolean getGenStockReceiptWithSpareParts(){
		return this.genStockReceiptWithSpareParts;
	}
	public EntityReferenceData getStockReceiptBook(){
		return this.stockReceiptBook;
	}
	public EntityReferenceData getStockReceiptTerm(){
		return this.stockReceiptTerm;
	}
	public java.util.List<DTOInvoiceExternalEffectLine> getExternalEffectLines(){
		return this.externalEffectLines;
	}

	public void setExternalEffectLines(java.util.List<DTOInvoiceExternalEffectLine> externalEffectLines){
		this.externalEffectLines = externalEffectLines;
	}
	public void setGenStockReceiptWithServiceItems(Boolean genStockReceiptWithServiceItems){
		this.genStockReceiptWithServiceItems = genStockReceiptWithServiceItems;
	}
	public void setGenStockReceiptWithSpareParts(Boolean genStockReceiptWithSpareParts){
		this.genStockReceiptWithSpareParts = genStockReceiptWithSpareParts;
	}
	public void setStockReceiptBook(EntityReferenceData stockReceiptBook){
		this.stockReceiptBook = stockReceiptBook;
	}
	public void setStockReceiptTerm(EntityReferenceData stockReceiptTerm){
		this.stockReceiptTerm = stockReceiptTerm;
	}
}
