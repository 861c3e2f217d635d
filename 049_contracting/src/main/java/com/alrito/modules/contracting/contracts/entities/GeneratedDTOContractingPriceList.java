/*
 * Describes a contracting price list as a master-file transfer object. It holds a validity window,
 * a currency, customer and employee links, five price classifier references, a priority and a list
 * of price lines. JAXB binds each value through its getter and setter pair under property access.
 * No field is derived from another and nothing is validated here.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOContractingPriceListLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement 
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingPriceList extends MasterFileDTO implements Serializable {

	// primitive fields and entity references

	private Boolean deactivatePriceList;
	/**
	 * The validity bounds are mutable Date objects stored and returned by reference, so a caller
	 * that later changes its Date also changes this price list.
	 */
	private Date fromDate;
	private Date toDate;
	private EntityReferenceData currency;
	private EntityReferenceData customer;
	private EntityReferenceData employee;
	/**
	 * The five classifier references are separate slots with no relation between them in this
	 * class, and any of them may be null.
	 */
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;

	/**
	 * Boxed, so an unset priority is null; unboxing it into an int throws NullPointerException in
	 * that case.
	 */
	private Integer priority;

	/**
	 * Starts as an empty list, so getTerms returns a non-null list unless setTerms was given null.
	 */
	private List<DTOContractingPriceListLine> terms = new ArrayList<>();

	/**
	 * Returns a Boolean that is null until set, which a caller must handle apart from false before
	 * using it in a condition.
	 */
	public Boolean getDeactivatePriceList() {
		return this.deactivatePriceList;
	}

	public Date getFromDate() {
		return this.fromDate;
	}

	public Date getToDate() {
		return this.toDate;
	}


	public EntityReferenceData getCurrency() {
		return this.currency;
	}

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	public EntityReferenceData getEmployee() {
		return this.employee;
	}

	public EntityReferenceData getPriceClassifier1() {
		return this.priceClassifier1;
	}

	public EntityReferenceData getPriceClassifier2() {
		return this.priceClassifier2;
	}

	public EntityReferenceData getPriceClassifier3() {
		return this.priceClassifier3;
	}

	public EntityReferenceData getPriceClassifier4() {
		return this.priceClassifier4;
	}

	public EntityReferenceData getPriceClassifier5() {
		return this.priceClassifier5;
	}

	public Integer getPriority() {
		return this.priority;
	}

	public List<DTOContractingPriceListLine> getTerms() {
		return this.terms;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDeactivatePriceList(Boolean deactivatePriceList) {
		this.deactivatePriceList = deactivatePriceList;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setPriceClassifier1(EntityReferenceData priceClassifier1) {
		this.priceClassifier1 = priceClassifier1;
	}

	public void setPriceClassifier2(EntityReferenceData priceClassifier2) {
		this.priceClassifier2 = priceClassifier2;
	}

	public void setPriceClassifier3(EntityReferenceData priceClassifier3) {
		this.priceClassifier3 = priceClassifier3;
	}

	public void setPriceClassifier4(EntityReferenceData priceClassifier4) {
		this.priceClassifier4 = priceClassifier4;
	}

	public void setPriceClassifier5(EntityReferenceData priceClassifier5) {
		this.priceClassifier5 = priceClassifier5;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public void setTerms(List<DTOContractingPriceListLine> terms) {
		this.terms = terms;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

}
