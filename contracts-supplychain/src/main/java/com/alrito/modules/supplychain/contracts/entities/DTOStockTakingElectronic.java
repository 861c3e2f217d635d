package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockTakingElectronic extends MasterFileDTO implements Serializable {

	private Date createdAt;
	private Integer details;
	private String deviceId;
	private BaseEntityDTO locator;
	private String stockTakingCode;
	private EntityReferenceData warehouse;

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public Integer getDetails() {
		return details;
	}

	public void setDetails(Integer details) {
		this.details = details;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public BaseEntityDTO getLocator() {
		return locator;
	}

	public void setLocator(BaseEntityDTO locator) {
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
