/*
 * Pairs a list of delivery lines with four creation date and time bounds, over DocumentFileDTO.
 * Each side of the range has separate Date fields for date and time, so combining them into one
 * instant is left to whoever reads them; nothing here does it.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOMultiMobDeliveryDocLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement


@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMultiMobDeliveryDoc extends DocumentFileDTO implements Serializable{ 


	// Filters
	private Date fromCreationDate;
	/**
	 * Each bound is a mutable Date held by reference and may be null; a null bound simply means it
	 * is unset here.
	 */
	private Date fromCreationTime;
	private Date toCreationDate;
	private Date toCreationTime;
	// Details
	private List<DTOMultiMobDeliveryDocLine> details = new ArrayList<>();

	// Filters

	public Date getFromCreationDate() {
		 return fromCreationDate;
	}

	public Date getFromCreationTime() {
		 return fromCreationTime;
	}

	public Date getToCreationDate() {
		 return toCreationDate;
	}

	public Date getToCreationTime() {
		 return toCreationTime;
	}
	// Details

	public List<DTOMultiMobDeliveryDocLine> getDetails() {
		 return details;
	}


	/**
	 * Assigns the caller's list directly, replacing the initial empty ArrayList.
	 */
	public void setDetails(List<DTOMultiMobDeliveryDocLine> details) {
		this.details = details;
	}
	public void setFromCreationDate(Date fromCreationDate) {
		this.fromCreationDate = fromCreationDate;
	}
	public void setFromCreationTime(Date fromCreationTime) {
		this.fromCreationTime = fromCreationTime;
	}
	public void setToCreationDate(Date toCreationDate) {
		this.toCreationDate = toCreationDate;
	}
	public void setToCreationTime(Date toCreationTime) {
		this.toCreationTime = toCreationTime;
	}



}
