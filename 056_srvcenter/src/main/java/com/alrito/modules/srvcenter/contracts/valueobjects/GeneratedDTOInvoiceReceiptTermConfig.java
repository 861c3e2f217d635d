/*
 * Extends DTOSalesDocTermConfig with settings stored as plain bean properties: one
 * DTOItemDimensionsConsideration value, four EntityReferenceData links and a list of
 * DTOPackageItemClassificationLine entries. Every getter returns its field and every setter stores
 * its argument unchanged, with no checks, so setters may run in any order. Fields stay null until
 * set, except the list, which starts empty. The class is abstract, so only instances of a subclass
 * exist.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOPackageItemClassificationLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsConsideration;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSalesDocTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOInvoiceReceiptTermConfig extends DTOSalesDocTermConfig implements Serializable {

	private DTOItemDimensionsConsideration mergeLinesOptions;
	private EntityReferenceData salesReturnBook;
	private EntityReferenceData salesReturnTerm;
	private EntityReferenceData stockTransferBook;
	private EntityReferenceData stockTransferTerm;
	/**
	 * Starts as an empty ArrayList, so getPackageItemsClassifications never returns null unless
	 * setPackageItemsClassifications was given null.
	 */
	private List<DTOPackageItemClassificationLine> packageItemsClassifications = new ArrayList<>();

	public DTOItemDimensionsConsideration getMergeLinesOptions() {
		return mergeLinesOptions;
	}

	public EntityReferenceData getSalesReturnBook() {
		return salesReturnBook;
	}

	public EntityReferenceData getSalesReturnTerm() {
		return salesReturnTerm;
	}

	public EntityReferenceData getStockTransferBook() {
		return stockTransferBook;
	}

	public EntityReferenceData getStockTransferTerm() {
		return stockTransferTerm;
	}

	public List<DTOPackageItemClassificationLine> getPackageItemsClassifications() {
		return packageItemsClassifications;
	}

	public void setMergeLinesOptions(DTOItemDimensionsConsideration mergeLinesOptions) {
		this.mergeLinesOptions = mergeLinesOptions;
	}

	/**
	 * Keeps the caller's list itself, so later changes made by the caller or through the getter
	 * are shared.
	 */
	public void setPackageItemsClassifications(List<DTOPackageItemClassificationLine> packageItemsClassifications) {
		this.packageItemsClassifications = packageItemsClassifications;
	}

	public void setSalesReturnBook(EntityReferenceData salesReturnBook) {
		this.salesReturnBook = salesReturnBook;
	}

	public void setSalesReturnTerm(EntityReferenceData salesReturnTerm) {
		this.salesReturnTerm = salesReturnTerm;
	}

	public void setStockTransferBook(EntityReferenceData stockTransferBook) {
		this.stockTransferBook = stockTransferBook;
	}

	public void setStockTransferTerm(EntityReferenceData stockTransferTerm) {
		this.stockTransferTerm = stockTransferTerm;
	}

}
