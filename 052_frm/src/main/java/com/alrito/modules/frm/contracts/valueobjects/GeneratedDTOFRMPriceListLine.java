/*
 * Bundles one priced service line: entity references for the ports, gate ports, loading point,
 * service item, commodity, container, currency and provider, a validity date pair, a quantity
 * object and several purchase, cost and sales amounts. Unlike the other DTOs here it extends no
 * base class, so it carries none of the DTOLocalEntity members. Every value passes through its
 * setter and getter unchanged, and nothing here computes totals or checks the dates.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

/**
 * JAXB property access binds every getter/setter pair, so renaming a getter renames its XML
 * element; the class is abstract, so only a concrete subclass can be instantiated.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMPriceListLine implements java.io.Serializable {

	/**
	 * Amounts use BigDecimal so they stay exact decimals: 0.10 plus 0.20 gives exactly 0.30, where
	 * double arithmetic would give 0.30000000000000004.
	 */
	private BigDecimal estimatedTime;
	/**
	 * manualSalesPrice and salesPrice are separate fields; setting one never changes the other.
	 */
	private BigDecimal manualSalesPrice;
	private BigDecimal pricingCost;
	private BigDecimal purchasePrice;
	private BigDecimal rate;
	private BigDecimal salesPrice;
	/**
	 * The totals are stored, not derived: changing salesPrice, pricingCost or qty leaves
	 * totalSalesPrice and totalPricingCost as they were until their own setters are called.
	 */
	private BigDecimal totalPricingCost;
	private BigDecimal totalSalesPrice;
	/**
	 * A Boolean wrapper has three states: null when never set, then true or false; unboxing a null
	 * into a boolean throws NullPointerException.
	 */
	private Boolean selected;
	/**
	 * qty holds a DTOFRMQuantity object, not a bare number, and stays null until setQty is called.
	 */
	private DTOFRMQuantity qty;
	/**
	 * The two validity dates are independent fields; the setters do not compare them, so
	 * frmValidFrom may be later than frmValidTo.
	 */
	private Date frmValidFrom;
	private Date frmValidTo;
	private EntityReferenceData commodity;
	private EntityReferenceData container;
	private EntityReferenceData currency;
	private EntityReferenceData frmServiceItem;
	private EntityReferenceData gateInPort;
	private EntityReferenceData gateOutPort;
	private EntityReferenceData loadingPoint;
	private EntityReferenceData portOfDischarge;
	private EntityReferenceData portOfLoading;
	private EntityReferenceData serviceProvider;
	/**
	 * frequency and lineCode are free strings; no format is enforced here.
	 */
	private String frequency;
	private String lineCode;

	public BigDecimal getEstimatedTime() {
		return estimatedTime;
	}

	public BigDecimal getManualSalesPrice() {
		return manualSalesPrice;
	}

	public BigDecimal getPricingCost() {
		return pricingCost;
	}

	public BigDecimal getPurchasePrice() {
		return purchasePrice;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public BigDecimal getSalesPrice() {
		return salesPrice;
	}

	public BigDecimal getTotalPricingCost() {
		return totalPricingCost;
	}

	public BigDecimal getTotalSalesPrice() {
		return totalSalesPrice;
	}

	public Boolean getSelected() {
		return selected;
	}

	public DTOFRMQuantity getQty() {
		return qty;
	}

	/**
	 * Returns the stored Date object itself, so mutating it through setTime also changes this
	 * line.
	 */
	public Date getFrmValidFrom() {
		return frmValidFrom;
	}

	public Date getFrmValidTo() {
		return frmValidTo;
	}

	public EntityReferenceData getCommodity() {
		return commodity;
	}

	public EntityReferenceData getContainer() {
		return container;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public EntityReferenceData getFrmServiceItem() {
		return frmServiceItem;
	}

	public EntityReferenceData getGateInPort() {
		return gateInPort;
	}

	public EntityReferenceData getGateOutPort() {
		return gateOutPort;
	}

	public EntityReferenceData getLoadingPoint() {
		return loadingPoint;
	}

	public EntityReferenceData getPortOfDischarge() {
		return portOfDischarge;
	}

	public EntityReferenceData getPortOfLoading() {
		return portOfLoading;
	}

	public EntityReferenceData getServiceProvider() {
		return serviceProvider;
	}

	public String getFrequency() {
		return frequency;
	}

	public String getLineCode() {
		return lineCode;
	}

	public void setCommodity(EntityReferenceData commodity) {
		this.commodity = commodity;
	}

	public void setContainer(EntityReferenceData container) {
		this.container = container;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setEstimatedTime(BigDecimal estimatedTime) {
		this.estimatedTime = estimatedTime;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public void setFrmServiceItem(EntityReferenceData frmServiceItem) {
		this.frmServiceItem = frmServiceItem;
	}

	public void setFrmValidFrom(Date frmValidFrom) {
		this.frmValidFrom = frmValidFrom;
	}

	public void setFrmValidTo(Date frmValidTo) {
		this.frmValidTo = frmValidTo;
	}

	public void setGateInPort(EntityReferenceData gateInPort) {
		this.gateInPort = gateInPort;
	}

	public void setGateOutPort(EntityReferenceData gateOutPort) {
		this.gateOutPort = gateOutPort;
	}

	public void setLineCode(String lineCode) {
		this.lineCode = lineCode;
	}

	public void setLoadingPoint(EntityReferenceData loadingPoint) {
		this.loadingPoint = loadingPoint;
	}

	public void setManualSalesPrice(BigDecimal manualSalesPrice) {
		this.manualSalesPrice = manualSalesPrice;
	}

	public void setPortOfDischarge(EntityReferenceData portOfDischarge) {
		this.portOfDischarge = portOfDischarge;
	}

	public void setPortOfLoading(EntityReferenceData portOfLoading) {
		this.portOfLoading = portOfLoading;
	}

	public void setPricingCost(BigDecimal pricingCost) {
		this.pricingCost = pricingCost;
	}

	public void setPurchasePrice(BigDecimal purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public void setQty(DTOFRMQuantity qty) {
		this.qty = qty;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public void setSalesPrice(BigDecimal salesPrice) {
		this.salesPrice = salesPrice;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public void setServiceProvider(EntityReferenceData serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public void setTotalPricingCost(BigDecimal totalPricingCost) {
		this.totalPricingCost = totalPricingCost;
	}

	public void setTotalSalesPrice(BigDecimal totalSalesPrice) {
		this.totalSalesPrice = totalSalesPrice;
	}

}
