/*
 * Carries manufacturing standard price lines together with a date range and an Integer priority.
 * It is layered on DocumentFileDTO and bound by JAXB through getter/setter pairs.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOManufacturingStandardPriceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOManufacturingStandardPrice extends DocumentFileDTO implements Serializable {

	public GeneratedDTOManufacturingStandardPrice() {
		details = new ArrayList<>();
	}		
	
	// The two dates are stored as given. Nothing here checks that fromDate comes before toDate,
	// and the mutable Date objects are not copied, so a caller who changes a Date afterwards also
	// changes this object.
	private Date fromDate;
	private Date toDate;
	// Boxed, so an unset priority is null rather than 0.
	private Integer priority;
	private List<DTOManufacturingStandardPriceLine> details;
	
	public Date getFromDate() {
		return this.fromDate;
	}
	public Date getToDate() {
		return this.toDate;
	}
	public Integer getPriority() {
		return this.priority;
	}
	public List<DTOManufacturingStandardPriceLine> getDetails() {
		return this.details;
	}
	public void setDetails(List<DTOManufacturingStandardPriceLine> val) {
		this.details = val;
	}
	public void setFromDate(Date val) {
		this.fromDate = val;
	}
	public void setPriority(Integer val) {
		this.priority = val;
	}
	public void setToDate(Date val) {
		this.toDate = val;
	}
}
