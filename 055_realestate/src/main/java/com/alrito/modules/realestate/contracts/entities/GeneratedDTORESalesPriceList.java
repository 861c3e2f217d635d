/*
 * Describes a price list as a serializable master-file DTO that JAXB binds through its properties.
 * It combines a date range, a priority, a type string, currency and category references, five
 * optional attachments and a list of price lines. The constructor creates only the line list, and
 * all other fields start null. Values pass through the getters and setters unchanged, with no
 * range or ordering checks.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.realestate.contracts.details.DTORESalesPriceListLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTORESalesPriceList extends MasterFileDTO  implements Serializable {
	
	/**
	 * A Boolean wrapper with three states: null, true and false. Auto-unboxing a null value to
	 * boolean throws NullPointerException, so readers should test for null first.
	 */
	private Boolean inActive;
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	/**
	 * Both dates are optional, and this class does not check that fromDate comes before toDate.
	 */
	private Date fromDate;
	private Date toDate;
	private EntityReferenceData contractCategory;
	private EntityReferenceData currency;
	/**
	 * Nullable Integer with no default and no bounds, so any int value or null can be stored.
	 */
	private Integer priority;
	private List<DTORESalesPriceListLine> lines;
	/**
	 * A plain string; no set of allowed values is enforced here.
	 */
	private String priceListType;

	public GeneratedDTORESalesPriceList() {
		super();
		lines = new ArrayList<DTORESalesPriceListLine>();
	}

	public Boolean getInActive() {
		return inActive;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public EntityReferenceData getContractCategory() {
		return contractCategory;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public Integer getPriority() {
		return priority;
	}

	/**
	 * Not null right after construction, because the constructor seeds an empty list; returns the
	 * same list object the DTO holds.
	 */
	public List<DTORESalesPriceListLine> getLines() {
		return lines;
	}

	public String getPriceListType() {
		return priceListType;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setContractCategory(EntityReferenceData contractCategory) {
		this.contractCategory = contractCategory;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setInActive(Boolean inActive) {
		this.inActive = inActive;
	}

	public void setLines(List<DTORESalesPriceListLine> lines) {
		this.lines = lines;
	}

	public void setPriceListType(String priceListType) {
		this.priceListType = priceListType;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
}
