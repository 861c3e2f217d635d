/*
 * Collects the inputs of an item sales price request. These are header references such as
 * customer, contract, subsidiary, employee and tax plan, plus header discount and tax percentages,
 * a set of Boolean option flags, and a list of DTOItemSalesPriceReqDetail lines. Four flat lists
 * (items, qtys, uoms and netValues) sit beside the detail list, and nothing here ties their sizes
 * or order to each other or to the details. The class performs no calculation or validation. It
 * only stores what callers set and exposes it through getter/setter pairs for JAXB.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Uses the same binding as the other classes here: the XML shape follows the getters. Because no
 * serialVersionUID is declared, any change to the members alters the serialized form.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemSalesPriceReq implements Serializable {

	/**
	 * The three afterDiscount values are independent BigDecimal fields. No ordering, range or
	 * relation between them is enforced.
	 */
	private BigDecimal afterDiscount1;
	private BigDecimal afterDiscount2;
	private BigDecimal afterDiscount3;
	/**
	 * Each Boolean option below is nullable. Reading code must handle null, for example with
	 * Boolean.TRUE.equals(flag), because unboxing a null throws NullPointerException.
	 */
	private Boolean considerValueDateFromFromDoc;
	private EntityReferenceData contract;
	private Boolean copyDimensionsFromContext;
	private EntityReferenceData customer;
	/**
	 * Initialised to an empty ArrayList, so getDetails returns an empty list rather than null on a
	 * freshly constructed request.
	 */
	private List<DTOItemSalesPriceReqDetail> details = new ArrayList<>();
	private DTOGenericDimensions dimensions;
	private Boolean doNotConsiderCurrentDiscountValuesWhenRecalculating;
	private EntityReferenceData employee;
	private Boolean findRelatedItems;
	private Boolean forcePreventNonOfferedDiscounts;
	private EntityReferenceData fromDoc;
	/**
	 * Percentages are stored exactly as given. Nothing here fixes whether five percent arrives as
	 * 5 or as 0.05, so producer and consumer must agree.
	 */
	private BigDecimal headerPercent;
	private BigDecimal headerTax3Percent;
	private BigDecimal headerTax4Percent;
	private Boolean ignoreCurrentPriceWhenCalculatingPrices;
	/**
	 * invoiceClassification, invoiceId, orderType, requestType and termPriceListDefaultPrice are
	 * free strings. No set of allowed values is defined or checked here.
	 */
	private String invoiceClassification;
	private String invoiceId;
	private BigDecimal invoiceTotalPrice;
	/**
	 * items, qtys, uoms and netValues are separate lists. Nothing here checks that, for example,
	 * three items come with exactly three qtys and three uoms.
	 */
	private List<String> items = new ArrayList<>();
	private BigDecimal netValue;
	private List<BigDecimal> netValues = new ArrayList<>();
	private String orderType;
	/**
	 * The five header price classifiers mirror the five on each DTOItemSalesPriceReqDetail. Both
	 * levels are stored, and neither overrides or fills in the other within this class.
	 */
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;
	/**
	 * Unlike the detail lines, the flat lists hold raw values: qtys as BigDecimal and uoms as
	 * plain strings, not the EntityReferenceData uom each detail line uses.
	 */
	private List<BigDecimal> qtys = new ArrayList<>();
	private Boolean recalcTaxPercentages;
	private String requestType;
	private EntityReferenceData subsidiary;
	private EntityReferenceData taxPlan;
	private String termPriceListDefaultPrice;
	/**
	 * totalValue, netValue and invoiceTotalPrice are independent fields. None is computed from the
	 * detail lines or from each other here.
	 */
	private BigDecimal totalValue;
	private List<String> uoms = new ArrayList<>();
	/**
	 * valueDate is a mutable java.util.Date that is kept by reference, not copied.
	 */
	private Date valueDate;

	public BigDecimal getAfterDiscount1() {
		return afterDiscount1;
	}

	public void setAfterDiscount1(BigDecimal afterDiscount1) {
		this.afterDiscount1 = afterDiscount1;
	}

	public BigDecimal getAfterDiscount2() {
		return afterDiscount2;
	}

	public void setAfterDiscount2(BigDecimal afterDiscount2) {
		this.afterDiscount2 = afterDiscount2;
	}

	public BigDecimal getAfterDiscount3() {
		return afterDiscount3;
	}

	public void setAfterDiscount3(BigDecimal afterDiscount3) {
		this.afterDiscount3 = afterDiscount3;
	}

	public Boolean getConsiderValueDateFromFromDoc() {
		return considerValueDateFromFromDoc;
	}

	public void setConsiderValueDateFromFromDoc(Boolean considerValueDateFromFromDoc) {
		this.considerValueDateFromFromDoc = considerValueDateFromFromDoc;
	}

	public EntityReferenceData getContract() {
		return contract;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public Boolean getCopyDimensionsFromContext() {
		return copyDimensionsFromContext;
	}

	public void setCopyDimensionsFromContext(Boolean copyDimensionsFromContext) {
		this.copyDimensionsFromContext = copyDimensionsFromContext;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	/**
	 * Returns the live list, so callers can append detail lines directly. After setDetails(null),
	 * this returns null.
	 */
	public List<DTOItemSalesPriceReqDetail> getDetails() {
		return details;
	}

	/**
	 * Stores the caller's list by reference, so later changes the caller makes to that list show
	 * up in this request.
	 */
	public void setDetails(List<DTOItemSalesPriceReqDetail> details) {
		this.details = details;
	}

	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public Boolean getDoNotConsiderCurrentDiscountValuesWhenRecalculating() {
		return doNotConsiderCurrentDiscountValuesWhenRecalculating;
	}

	public void setDoNotConsiderCurrentDiscountValuesWhenRecalculating(Boolean doNotConsiderCurrentDiscountValuesWhenRecalculating) {
		this.doNotConsiderCurrentDiscountValuesWhenRecalculating = doNotConsiderCurrentDiscountValuesWhenRecalculating;
	}

	public EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public Boolean getFindRelatedItems() {
		return findRelatedItems;
	}

	public void setFindRelatedItems(Boolean findRelatedItems) {
		this.findRelatedItems = findRelatedItems;
	}

	public Boolean getForcePreventNonOfferedDiscounts() {
		return forcePreventNonOfferedDiscounts;
	}

	public void setForcePreventNonOfferedDiscounts(Boolean forcePreventNonOfferedDiscounts) {
		this.forcePreventNonOfferedDiscounts = forcePreventNonOfferedDiscounts;
	}

	public EntityReferenceData getFromDoc() {
		return fromDoc;
	}

	public void setFromDoc(EntityReferenceData fromDoc) {
		this.fromDoc = fromDoc;
	}

	public BigDecimal getHeaderPercent() {
		return headerPercent;
	}

	public void setHeaderPercent(BigDecimal headerPercent) {
		this.headerPercent = headerPercent;
	}

	public BigDecimal getHeaderTax3Percent() {
		return headerTax3Percent;
	}

	public void setHeaderTax3Percent(BigDecimal headerTax3Percent) {
		this.headerTax3Percent = headerTax3Percent;
	}

	public BigDecimal getHeaderTax4Percent() {
		return headerTax4Percent;
	}

	public void setHeaderTax4Percent(BigDecimal headerTax4Percent) {
		this.headerTax4Percent = headerTax4Percent;
	}

	public Boolean getIgnoreCurrentPriceWhenCalculatingPrices() {
		return ignoreCurrentPriceWhenCalculatingPrices;
	}

	public void setIgnoreCurrentPriceWhenCalculatingPrices(Boolean ignoreCurrentPriceWhenCalculatingPrices) {
		this.ignoreCurrentPriceWhenCalculatingPrices = ignoreCurrentPriceWhenCalculatingPrices;
	}

	public String getInvoiceClassification() {
		return invoiceClassification;
	}

	public void setInvoiceClassification(String invoiceClassification) {
		this.invoiceClassification = invoiceClassification;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	public BigDecimal getInvoiceTotalPrice() {
		return invoiceTotalPrice;
	}

	public void setInvoiceTotalPrice(BigDecimal invoiceTotalPrice) {
		this.invoiceTotalPrice = invoiceTotalPrice;
	}

	/**
	 * Like getDetails, this returns the stored list itself. The same holds for getNetValues,
	 * getQtys and getUoms.
	 */
	public List<String> getItems() {
		return items;
	}

	public void setItems(List<String> items) {
		this.items = items;
	}

	public BigDecimal getNetValue() {
		return netValue;
	}

	public void setNetValue(BigDecimal netValue) {
		this.netValue = netValue;
	}

	public List<BigDecimal> getNetValues() {
		return netValues;
	}

	public void setNetValues(List<BigDecimal> netValues) {
		this.netValues = netValues;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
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

	public List<BigDecimal> getQtys() {
		return qtys;
	}

	public void setQtys(List<BigDecimal> qtys) {
		this.qtys = qtys;
	}

	public Boolean getRecalcTaxPercentages() {
		return recalcTaxPercentages;
	}

	public void setRecalcTaxPercentages(Boolean recalcTaxPercentages) {
		this.recalcTaxPercentages = recalcTaxPercentages;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public String getTermPriceListDefaultPrice() {
		return termPriceListDefaultPrice;
	}

	public void setTermPriceListDefaultPrice(String termPriceListDefaultPrice) {
		this.termPriceListDefaultPrice = termPriceListDefaultPrice;
	}

	public BigDecimal getTotalValue() {
		return totalValue;
	}

	public void setTotalValue(BigDecimal totalValue) {
		this.totalValue = totalValue;
	}

	public List<String> getUoms() {
		return uoms;
	}

	public void setUoms(List<String> uoms) {
		this.uoms = uoms;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
}
