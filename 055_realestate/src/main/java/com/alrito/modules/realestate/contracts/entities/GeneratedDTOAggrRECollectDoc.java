/*
 * Holds an aggregate real-estate collection document as a JAXB-bound bean. It carries from/to
 * pairs of site dimensions, dates, buyers and owners, plus a total and a list of detail lines. All
 * access goes through getter/setter pairs.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.details.DTOAggrRECollectDocLine;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAggrRECollectDoc extends DocumentFileDTO implements Serializable{

	/**
	 * total is stored exactly as given. Nothing here sums it from details, so the two can
	 * disagree.
	 */
	private BigDecimal total;
	private DTOSiteDimensions fromSite;
	private DTOSiteDimensions toSite;
	/**
	 * Date is mutable and the getters return the held instance, so calling setTime on the result
	 * of getFromDate changes this document. Nothing checks that fromDate is not after toDate.
	 */
	private Date fromDate;
	private Date toDate;
	private EntityReferenceData fromBuyer;
	private EntityReferenceData fromOwner;
	private EntityReferenceData toBuyer;
	private EntityReferenceData toOwner;
	/**
	 * Starts as an empty list, so a new document has no lines instead of null. setDetails stores
	 * the caller's own list reference, and after setDetails(null), getDetails returns null.
	 */
	private List<DTOAggrRECollectDocLine> details = new ArrayList<DTOAggrRECollectDocLine>();

	public BigDecimal getTotal() {
		return total;
	}

	public DTOSiteDimensions getFromSite() {
		return fromSite;
	}

	public DTOSiteDimensions getToSite() {
		return toSite;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public EntityReferenceData getFromBuyer() {
		return fromBuyer;
	}

	public EntityReferenceData getFromOwner() {
		return fromOwner;
	}

	public EntityReferenceData getToBuyer() {
		return toBuyer;
	}

	public EntityReferenceData getToOwner() {
		return toOwner;
	}

	public List<DTOAggrRECollectDocLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOAggrRECollectDocLine> details) {
		this.details = details;
	}

	public void setFromBuyer(EntityReferenceData fromBuyer) {
		this.fromBuyer = fromBuyer;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setFromOwner(EntityReferenceData fromOwner) {
		this.fromOwner = fromOwner;
	}

	public void setFromSite(DTOSiteDimensions fromSite) {
		this.fromSite = fromSite;
	}

	public void setToBuyer(EntityReferenceData toBuyer) {
		this.toBuyer = toBuyer;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setToOwner(EntityReferenceData toOwner) {
		this.toOwner = toOwner;
	}

	public void setToSite(DTOSiteDimensions toSite) {
		this.toSite = toSite;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

}
