/*
 * Abstract data holder for a product model record, adding five large-data attachment slots and
 * brand, category and item references to MasterFileDTO. JAXB binds each property through its
 * getter and setter pair. The methods only read and write fields.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvProductModel extends MasterFileDTO implements Serializable {

	/**
	 * There are five separate attachment slots, each null until set. Nothing here packs them in
	 * order, so a reader must check each one.
	 */
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOLargeData attachment;
	/**
	 * Brand, category and item are held as EntityReferenceData values, each null until its setter
	 * runs. Nothing here checks that the brand and category agree with the item.
	 */
	private EntityReferenceData brand;
	private EntityReferenceData category;
	private EntityReferenceData item;

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public EntityReferenceData getBrand() {
		return brand;
	}

	public EntityReferenceData getCategory() {
		return category;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setBrand(EntityReferenceData brand) {
		this.brand = brand;
	}

	public void setCategory(EntityReferenceData category) {
		this.category = category;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

}
