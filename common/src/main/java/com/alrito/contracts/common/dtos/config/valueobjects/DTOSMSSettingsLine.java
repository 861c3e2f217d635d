package com.alrito.contracts.common.dtos.config.valueobjects;

import java.io.Serializable;

/** One SMS account of the global configuration: the sender name messages go out under. */
public class DTOSMSSettingsLine implements Serializable {
	private static final long serialVersionUID = 1L;
	private String sender;

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}
}
