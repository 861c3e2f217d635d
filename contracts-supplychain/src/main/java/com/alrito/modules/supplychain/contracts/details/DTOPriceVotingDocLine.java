/*
 * Records one customer and item pair on a price voting document, with a validity window given by
 * fromDate and toDate and free-text voting file remarks. All members are plain JAXB-bound
 * properties.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPriceVotingDocLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData customer;
	/**
	 * The two dates are independent: nothing here requires fromDate to come before toDate, or
	 * either of them to be set.
	 */
	private Date fromDate;
	private EntityReferenceData item;
	private Date toDate;
	private String votingFileRemarks;

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public String getVotingFileRemarks() {
		return votingFileRemarks;
	}

	public void setVotingFileRemarks(String votingFileRemarks) {
		this.votingFileRemarks = votingFileRemarks;
	}
}
