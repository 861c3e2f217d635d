package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import java.io.Serializable;

import com.alrito.contracts.common.dtos.DTOGeneralAnnouncementTextInfo;

/**
 * One text of an announcement as the mobile apps receive it: the server's text info as is.
 */
public class MobileGeneralAnnouncementText implements Serializable {

	private DTOGeneralAnnouncementTextInfo text;

	public MobileGeneralAnnouncementText() {
	}

	public MobileGeneralAnnouncementText(DTOGeneralAnnouncementTextInfo text) {
		this.text = text;
	}

	public DTOGeneralAnnouncementTextInfo getText() {
		return text;
	}

	public void setText(DTOGeneralAnnouncementTextInfo text) {
		this.text = text;
	}
}
