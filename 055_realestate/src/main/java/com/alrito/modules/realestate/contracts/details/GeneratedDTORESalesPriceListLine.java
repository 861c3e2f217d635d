/*
 * Abstract detail line, serializable and bound by JAXB through its getter/setter pairs, that holds
 * one price-list row. The row has a price with an active flag, site dimensions, a from/to date
 * pair, and references to contract category, payment method, price list, unit group and unit
 * model. It also has a priority and a type string. Every accessor only reads or writes its own
 * field, so nothing is validated, defaulted or derived here, and each field stays null until it is
 * set.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesPriceListLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * BigDecimal keeps the scale it was given, so 10.5 and 10.50 are not equal under equals.
	 */
	private BigDecimal price;
	/**
	 * Boxed, so besides true and false it can be null, and callers must handle that before
	 * unboxing.
	 */
	private Boolean active;
	private DTOSiteDimensions site;
	/**
	 * Both dates are mutable java.util.Date objects held by reference; setter and getter pass the
	 * same object, so changing a returned date changes this line.
	 */
	private Date fromDate;
	private Date toDate;
	private EntityReferenceData contractCategory;
	private EntityReferenceData salesPaymentMethod;
	private EntityReferenceData salesPriceList;

	private EntityReferenceData unitGroup;

	private EntityReferenceData unitModel;

	/**
	 * Boxed Integer that is null when never set, so unboxing it to int would throw.
	 */
	private Integer priority;
	private String priceListType;

	public GeneratedDTORESalesPriceListLine() {
	}

	public BigDecimal getPrice() {
		return this.price;
	}

	public Boolean getActive() {
		return this.active;
	}

	public DTOSiteDimensions getSite() {
		return this.site;
	}

	public Date getFromDate() {
		return this.fromDate;
	}

	public Date getToDate() {
		return this.toDate;
	}

	public EntityReferenceData getContractCategory() {
		return this.contractCategory;
	}

	public EntityReferenceData getSalesPaymentMethod() {
		return this.salesPaymentMethod;
	}

	public EntityReferenceData getSalesPriceList() {
		return this.salesPriceList;
	}

	public EntityReferenceData getUnitGroup() {
		return this.unitGroup;
	}

	public EntityReferenceData getUnitModel() {
		return this.unitModel;
	}

	public Integer getPriority() {
		return this.priority;
	}

	public String getPriceListType() {
		return this.priceListType;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public void setContractCategory(EntityReferenceData contractCategory) {
		this.contractCategory = contractCategory;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setPriceListType(String priceListType) {
		this.priceListType = priceListType;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public void setSalesPaymentMethod(EntityReferenceData salesPaymentMethod) {
		this.salesPaymentMethod = salesPaymentMethod;
	}

	public void setSalesPriceList(EntityReferenceData salesPriceList) {
		this.salesPriceList = salesPriceList;
	}

	public void setSite(DTOSiteDimensions site) {
		this.site = site;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setUnitGroup(EntityReferenceData unitGroup) {
		this.unitGroup = unitGroup;
	}

	public void setUnitModel(EntityReferenceData unitModel) {
		this.unitModel = unitModel;
	}

}
