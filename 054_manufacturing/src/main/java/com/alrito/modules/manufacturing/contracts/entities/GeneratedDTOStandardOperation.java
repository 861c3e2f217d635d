/*
 * Abstract base for a standard-operation DTO. It adds the following to the fields inherited from
 * MasterFileDTO: references to four related records, a raw quantity, four Boolean flags, two
 * decimals, a description, and two lists of lines. With PROPERTY access, JAXB reads and writes
 * each field only through its getter and setter pair.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOOperationResourceLine;
import com.alrito.modules.manufacturing.contracts.details.DTOStandardOperationMoldLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOStandardOperation extends MasterFileDTO implements Serializable {

	private EntityReferenceData assuranceList;
	private EntityReferenceData list;
	private EntityReferenceData workCenter;
	private EntityReferenceData defaultUOM;
	private DTORawQuantity quantity;
	/**
	 * Both line lists start empty, not null, so a new instance can be filled through
	 * getResources().add(...) without a null check. A setter call can still put null back.
	 */
	private List<DTOOperationResourceLine> resources = new ArrayList<DTOOperationResourceLine>();
	private List<DTOStandardOperationMoldLine> molds = new ArrayList<DTOStandardOperationMoldLine>();

	/**
	 * These flags are boxed and their getters apply no default, so an unset flag reads back as
	 * null. Unboxing it straight into a boolean throws NullPointerException.
	 */
	private Boolean autoCharge;
	private Boolean mfgParallel;
	private Boolean allowNegativeQty;
	private Boolean unlimitedOvercompletion;

	/**
	 * Both values are BigDecimal, so compare them with compareTo. Using equals treats 1.0 and 1.00
	 * as different.
	 */
	private BigDecimal permittedPercentage;
	private BigDecimal rate;
	private String description;

	public BigDecimal getPermittedPercentage() {
		return permittedPercentage;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public Boolean getAllowNegativeQty() {
		return allowNegativeQty;
	}

	public Boolean getAutoCharge() {
		return autoCharge;
	}

	public Boolean getMfgParallel() {
		return mfgParallel;
	}

	public Boolean getUnlimitedOvercompletion() {
		return unlimitedOvercompletion;
	}

	public DTORawQuantity getQuantity() {
		return quantity;
	}

	public EntityReferenceData getAssuranceList() {
		return assuranceList;
	}

	public EntityReferenceData getDefaultUOM() {
		return defaultUOM;
	}

	public EntityReferenceData getList() {
		return list;
	}

	public EntityReferenceData getWorkCenter() {
		return workCenter;
	}

	/**
	 * Returns the live list, not a copy, so anything a caller adds or removes changes this object
	 * directly.
	 */
	public List<DTOOperationResourceLine> getResources() {
		return resources;
	}

	public List<DTOStandardOperationMoldLine> getMolds() {
		return molds;
	}

	public String getDescription() {
		return description;
	}

	public void setAllowNegativeQty(Boolean allowNegativeQty) {
		this.allowNegativeQty = allowNegativeQty;
	}

	public void setAssuranceList(EntityReferenceData assuranceList) {
		this.assuranceList = assuranceList;
	}

	public void setAutoCharge(Boolean autoCharge) {
		this.autoCharge = autoCharge;
	}

	public void setDefaultUOM(EntityReferenceData defaultUOM) {
		this.defaultUOM = defaultUOM;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setList(EntityReferenceData list) {
		this.list = list;
	}

	public void setMfgParallel(Boolean mfgParallel) {
		this.mfgParallel = mfgParallel;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show here. Passing null
	 * replaces the empty default, and a later getMolds().add(...) then fails.
	 */
	public void setMolds(List<DTOStandardOperationMoldLine> molds) {
		this.molds = molds;
	}

	public void setPermittedPercentage(BigDecimal permittedPercentage) {
		this.permittedPercentage = permittedPercentage;
	}

	public void setQuantity(DTORawQuantity quantity) {
		this.quantity = quantity;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * Same as setMolds: the given list is kept as-is, and null removes the empty default.
	 */
	public void setResources(List<DTOOperationResourceLine> resources) {
		this.resources = resources;
	}

	public void setUnlimitedOvercompletion(Boolean unlimitedOvercompletion) {
		this.unlimitedOvercompletion = unlimitedOvercompletion;
	}

	public void setWorkCenter(EntityReferenceData workCenter) {
		this.workCenter = workCenter;
	}

}
