/*
 * Holds one shopping line: an item reference, a description, an inactive flag and an attachment,
 * each bound to XML through its getter and setter pair.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOAbsMobileShoppingLine extends DTODetailLineWithAdditional implements Serializable {

	private DTOLargeData attachment;
	private String description;
	/**
	 * Boxed, so it may be null, and nothing in this class reads null as false.
	 */
	private Boolean inActive;
	private EntityReferenceData item;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Boolean getInActive() {
		return inActive;
	}

	public void setInActive(Boolean inActive) {
		this.inActive = inActive;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	/** The line's picture, shown with its item in the shop. */
	public DTOLargeData fetchAttachment() {
		// Returns the same object getAttachment does, without copying; the fetch name keeps it out
		// of the property pairs bound to XML.
		return getAttachment();
	}
}
