package com.alrito.contracts.common.dtos.config.valueobjects;

import java.io.Serializable;

/** One mail account of the global configuration: the address mail goes out from. */
public class DTOEmailSettingsLine implements Serializable {
	private static final long serialVersionUID = 1L;
	private String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
