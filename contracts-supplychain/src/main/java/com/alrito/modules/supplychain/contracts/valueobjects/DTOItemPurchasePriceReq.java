/*
 * Collects the inputs of a purchase price request: a list of DTOItemPurchasePriceDetails lines
 * plus header data. The header holds supplier and invoice ids, an invoice classification,
 * employee, subsidiary, value date, generic dimensions, five price classifiers and a
 * DTOPurchasePriceStrategy. Only details is initialized, to an empty list; every other field
 * starts null.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemPurchasePriceReq implements Serializable {

	/**
	 * getDetails returns this same list, so lines can be appended in place; setDetails swaps the
	 * list, and passing null makes later getDetails calls return null.
	 */
	private List<DTOItemPurchasePriceDetails> details = new ArrayList<>();
	private DTOGenericDimensions dimensions;
	private EntityReferenceData employee;
	/**
	 * fromId, invoiceId and supplier are strings, while employee, subsidiary and
	 * invoiceClassification are references; the class keeps both kinds and resolves neither into
	 * the other.
	 */
	private String fromId;
	private EntityReferenceData invoiceClassification;
	private String invoiceId;
	/**
	 * The header classifiers share their names with those on each detail line; nothing here copies
	 * header values into lines or checks that the two agree.
	 */
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;
	private DTOPurchasePriceStrategy priceStrategy;
	private EntityReferenceData subsidiary;
	private String supplier;
	/**
	 * java.util.Date is mutable and setValueDate stores the reference as passed, so changing that
	 * Date afterwards also changes this request's value date.
	 */
	private Date valueDate;

	public List<DTOItemPurchasePriceDetails> getDetails() {
		return details;
	}

	public void setDetails(List<DTOItemPurchasePriceDetails> details) {
		this.details = details;
	}

	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public String getFromId() {
		return fromId;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public EntityReferenceData getInvoiceClassification() {
		return invoiceClassification;
	}

	public void setInvoiceClassification(EntityReferenceData invoiceClassification) {
		this.invoiceClassification = invoiceClassification;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	public EntityReferenceData getPriceClassifier1() {
		return priceClassifier1;
	}

	public void setPriceClassifier1(EntityReferenceData priceClassifier1) {
		this.priceClassifier1 = priceClassifier1;
	}

	public EntityReferenceData getPriceClassifier2() {
		return priceClassifier2;
	}

	public void setPriceClassifier2(EntityReferenceData priceClassifier2) {
		this.priceClassifier2 = priceClassifier2;
	}

	public EntityReferenceData getPriceClassifier3() {
		return priceClassifier3;
	}

	public void setPriceClassifier3(EntityReferenceData priceClassifier3) {
		this.priceClassifier3 = priceClassifier3;
	}

	public EntityReferenceData getPriceClassifier4() {
		return priceClassifier4;
	}

	public void setPriceClassifier4(EntityReferenceData priceClassifier4) {
		this.priceClassifier4 = priceClassifier4;
	}

	public EntityReferenceData getPriceClassifier5() {
		return priceClassifier5;
	}

	public void setPriceClassifier5(EntityReferenceData priceClassifier5) {
		this.priceClassifier5 = priceClassifier5;
	}

	public DTOPurchasePriceStrategy getPriceStrategy() {
		return priceStrategy;
	}

	public void setPriceStrategy(DTOPurchasePriceStrategy priceStrategy) {
		this.priceStrategy = priceStrategy;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
}
