/*
 * Copies a general announcement's id and its texts into a form for the mobile app, wrapping each
 * text as a MobileGeneralAnnouncementText in the DTO's order.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOGeneralAnnouncementInfo;
import com.alrito.contracts.common.dtos.DTOGeneralAnnouncementTextInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class MobileGeneralAnnouncement implements Serializable {

	private String namaId;
	/**
	 * Starts as an empty list, so getTexts returns an empty list rather than null for an
	 * announcement without texts.
	 */
	private List<MobileGeneralAnnouncementText> texts = new ArrayList<>();

	public MobileGeneralAnnouncement() {
	}

	public MobileGeneralAnnouncement(DTOGeneralAnnouncementInfo announcement) {
		super();
		this.namaId = announcement.getId();
		// Null or empty texts return early and leave the list empty.
		if (ObjectChecker.isEmptyOrNull(announcement.getTexts())) {
			return;
		}
		for (DTOGeneralAnnouncementTextInfo text : announcement.getTexts()) {
			this.texts.add(new MobileGeneralAnnouncementText(text));
		}

	}

	public String getNamaId() {
		return namaId;
	}

	public void setNamaId(String namaId) {
		this.namaId = namaId;
	}

	public List<MobileGeneralAnnouncementText> getTexts() {
		return texts;
	}

	public void setTexts(List<MobileGeneralAnnouncementText> texts) {
		this.texts = texts;
	}

}
