package com.alrito.contracts.common.dtos;

import java.io.Serializable;

import com.alrito.common.HasId;

/** A detail line: its id, the master row it belongs to (for slave lines) and the style it shows in. */
public class DTODetailLine implements HasId, Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String masterRowId;
	private String namaStyle;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMasterRowId() {
		return masterRowId;
	}

	public void setMasterRowId(String masterRowId) {
		this.masterRowId = masterRowId;
	}

	public String getNamaStyle() {
		return namaStyle;
	}

	public void setNamaStyle(String namaStyle) {
		this.namaStyle = namaStyle;
	}
}
