/*
 * Electronic stock-taking document built on DocumentFileDTO. It records when and from which device
 * a count was captured, plus the stock-taking code, warehouse and locator references, and the
 * counted lines.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOStockTakingElectronicLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockTakingElectronic extends DocumentFileDTO implements Serializable {

	/**
	 * The mutable Date is passed in and out by reference. Copy it before altering a value read
	 * from here, or the record changes too.
	 */
	private Date createdAt;
	/**
	 * An empty list by default, and getDetails returns it directly.
	 */
	private List<DTOStockTakingElectronicLine> details = new ArrayList<>();
	/**
	 * deviceId and stockTakingCode are free-form Strings with no format, length or null check
	 * applied here.
	 */
	private String deviceId;
	private EntityReferenceData locator;
	private String stockTakingCode;
	private EntityReferenceData warehouse;

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public List<DTOStockTakingElectronicLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOStockTakingElectronicLine> details) {
		this.details = details;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public EntityReferenceData getLocator() {
		return locator;
	}

	public void setLocator(EntityReferenceData locator) {
		this.locator = locator;
	}

	public String getStockTakingCode() {
		return stockTakingCode;
	}

	public void setStockTakingCode(String stockTakingCode) {
		this.stockTakingCode = stockTakingCode;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}
}
