package com.alrito.common.utilities;

import java.io.Serializable;

/**
 * A question the server asks before it saves (by id), and whether the user confirmed it; built as
 * {@code new DTOConfirmation().id("fromMobileApp").confirmed()}.
 */
public class DTOConfirmation implements Serializable {

	private String id;
	private boolean confirmed;

	public DTOConfirmation id(String id) {
		this.id = id;
		return this;
	}

	public DTOConfirmation confirmed() {
		this.confirmed = true;
		return this;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}
}
