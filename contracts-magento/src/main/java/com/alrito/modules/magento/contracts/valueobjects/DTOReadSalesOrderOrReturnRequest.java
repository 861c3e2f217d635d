/*
 * Request carrying a site id, a start date and a boxed forSales flag for reading sales orders or
 * returns.
 */
package com.alrito.modules.magento.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReadSalesOrderOrReturnRequest implements Serializable {

	/**
	 * Boxed, so it can be null as well as true or false; unboxing a null throws a
	 * NullPointerException.
	 */
	private Boolean forSales;
	/**
	 * A java.util.Date is an instant with no time zone, so the zone used to read it decides which
	 * calendar day it falls on.
	 */
	private Date fromDate;
	private String siteId;

	public Boolean getForSales() {
		return forSales;
	}

	public void setForSales(Boolean forSales) {
		this.forSales = forSales;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
}
