/*
 * Record for a contact that combines an address, contact info and a reference to a related entity.
 * Every member is bound for XML through its accessor pair.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOContact extends MasterFileDTO implements Serializable {

	private DTOAddress address;
	private DTOContactInfo contactInfo;
	/**
	 * Holds only a reference, not the related entity itself. Null means no link has been set.
	 */
	private EntityReferenceData relatedTo;

	public DTOAddress getAddress() {
		return address;
	}

	public void setAddress(DTOAddress address) {
		this.address = address;
	}

	public DTOContactInfo getContactInfo() {
		return contactInfo;
	}

	public void setContactInfo(DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	public EntityReferenceData getRelatedTo() {
		return relatedTo;
	}

	public void setRelatedTo(EntityReferenceData relatedTo) {
		this.relatedTo = relatedTo;
	}
}
