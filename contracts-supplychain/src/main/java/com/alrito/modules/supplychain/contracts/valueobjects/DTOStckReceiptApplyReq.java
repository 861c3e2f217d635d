/*
 * Carries the input for applying stock receipts: purchase invoice lines, generic flat lines
 * together with a class object, the receipt references, one term reference and the price-update
 * dimensions to use. It is a plain bean bound to XML through its getter/setter pairs. Every
 * accessor stores or returns the value exactly as given, with no checks.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseInvoiceLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStckReceiptApplyReq implements Serializable {

	/**
	 * The three lists start as empty ArrayLists, so a new request can be iterated without a null
	 * check. A setter call with null removes that guarantee.
	 */
	private List<DTOPurchaseInvoiceLine> invoiceLines = new ArrayList<>();
	/**
	 * Nothing here ties this class object to the actual runtime types of the elements stored in
	 * lines.
	 */
	private Class<?> lineKlass;
	private List<FlatObject> lines = new ArrayList<>();
	private DTOPriceUpdateDimensions priceUpdateDimensionsOnApply;
	private List<EntityReferenceData> receipts = new ArrayList<>();
	private EntityReferenceData term;

	public List<DTOPurchaseInvoiceLine> getInvoiceLines() {
		return invoiceLines;
	}

	/**
	 * Keeps the caller's list object rather than a copy, so changes the caller makes afterwards
	 * show through this request.
	 */
	public void setInvoiceLines(List<DTOPurchaseInvoiceLine> invoiceLines) {
		this.invoiceLines = invoiceLines;
	}

	public Class<?> getLineKlass() {
		return lineKlass;
	}

	public void setLineKlass(Class<?> lineKlass) {
		this.lineKlass = lineKlass;
	}

	public List<FlatObject> getLines() {
		return lines;
	}

	public void setLines(List<FlatObject> lines) {
		this.lines = lines;
	}

	public DTOPriceUpdateDimensions getPriceUpdateDimensionsOnApply() {
		return priceUpdateDimensionsOnApply;
	}

	public void setPriceUpdateDimensionsOnApply(DTOPriceUpdateDimensions priceUpdateDimensionsOnApply) {
		this.priceUpdateDimensionsOnApply = priceUpdateDimensionsOnApply;
	}

	public List<EntityReferenceData> getReceipts() {
		return receipts;
	}

	public void setReceipts(List<EntityReferenceData> receipts) {
		this.receipts = receipts;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}
}
