/*
 * Holds up to four attachments of a discussion record, each as a DTOLargeData, and exposes them to
 * JAXB and Java serialization through plain accessors.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOLargeData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODiscussionRecord implements Serializable {

	/**
	 * These are fixed slots rather than a list: an unused slot stays null, and the slots are
	 * independent, so slot two can be filled while slot one is empty. A fifth attachment has no
	 * place.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}
}
