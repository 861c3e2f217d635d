/*
 * Carries a work task record: references to the actual responsible party, the customer and the
 * task category, one DTOLargeData attachment and a DTOContactInfo, all bound to XML through their
 * getter and setter pairs.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOWorkTask extends MasterFileDTO implements Serializable {

	/**
	 * Every field starts null and is set independently; for example, a customer can be set while
	 * the category stays null.
	 */
	private EntityReferenceData actualResponsible;
	private DTOLargeData attachment1;
	/**
	 * The getter returns the held DTOContactInfo itself, so edits made through it change this
	 * task.
	 */
	private DTOContactInfo contactInfo;
	private EntityReferenceData customer;
	private EntityReferenceData workTaskCategory;

	public EntityReferenceData getActualResponsible() {
		return actualResponsible;
	}

	public void setActualResponsible(EntityReferenceData actualResponsible) {
		this.actualResponsible = actualResponsible;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public DTOContactInfo getContactInfo() {
		return contactInfo;
	}

	public void setContactInfo(DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public EntityReferenceData getWorkTaskCategory() {
		return workTaskCategory;
	}

	public void setWorkTaskCategory(EntityReferenceData workTaskCategory) {
		this.workTaskCategory = workTaskCategory;
	}
}
