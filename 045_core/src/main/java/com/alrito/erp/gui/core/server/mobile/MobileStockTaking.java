/*
 * Serializable stock taking header posted by the app, together with its counted lines;
 * identifiers, type and creation time are strings passed through unchanged.
 */
package com.alrito.erp.gui.core.server.mobile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A stock taking sent by the app: header and counted lines.
 */
public class MobileStockTaking implements Serializable {

	private String namaId;
	private String code;
	/**
	 * createdAt is text, so its date format is whatever the sending app used, and the receiver
	 * must parse it.
	 */
	private String createdAt;
	private String deviceId;
	private String takingType;
	private String warehouseId;
	/**
	 * The counted lines, each a MobileStockTakingLine; the list is stored and returned by
	 * reference and may be null or empty.
	 */
	private List<MobileStockTakingLine> details;

	public String getNamaId() {
		return namaId;
	}

	public void setNamaId(String namaId) {
		this.namaId = namaId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getTakingType() {
		return takingType;
	}

	public void setTakingType(String takingType) {
		this.takingType = takingType;
	}

	public String getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(String warehouseId) {
		this.warehouseId = warehouseId;
	}

	public List<MobileStockTakingLine> getDetails() {
		return details;
	}

	public void setDetails(List<MobileStockTakingLine> details) {
		this.details = details;
	}
}
