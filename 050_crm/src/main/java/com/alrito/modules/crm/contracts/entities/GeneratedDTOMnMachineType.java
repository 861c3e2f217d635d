/*
 * Holds a machine type for JAXB and Java serialization on top of MasterFileDTO: five attachment
 * slots, warranty and default warranty start periods, an item reference and a list of
 * DTOMnMachineTypeSparePartsLine rows. Getters return the stored objects themselves, and setters
 * overwrite them without checks. Only the spare-parts list starts with a non-null value.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOMnMachineTypeSparePartsLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * PROPERTY access binds getter/setter pairs, so XML element names track the accessor names; the
 * class is abstract, so only subclasses are instantiated.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnMachineType extends MasterFileDTO implements Serializable {
	/* Variable Declarations */
	private DTOLargeData attachment1;
	/**
	 * Each of the five attachment slots is replaced only by its own setter, which keeps the given
	 * DTOLargeData reference.
	 */
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOTimePeriod defaultWarrantyStartPeriod;
	private DTOTimePeriod warrantyPeriod;
	private EntityReferenceData item;
	/**
	 * Starts as an empty ArrayList, so getSpareParts on a new instance returns a list the caller
	 * can add to, and those additions change this DTO.
	 */
	private java.util.List<DTOMnMachineTypeSparePartsLine> spareParts=new ArrayList<>();

	/*GET Methods */
	public DTOLargeData getAttachment1() {
		return attachment1;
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

	public DTOTimePeriod getDefaultWarrantyStartPeriod() {
		return defaultWarrantyStartPeriod;
	}

	public DTOTimePeriod getWarrantyPeriod() {
		return warrantyPeriod;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public java.util.List<DTOMnMachineTypeSparePartsLine> getSpareParts() {
		return spareParts;
	}

	/* SET Methods */
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1=attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2=attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3=attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4=attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5=attachment5;
	}

	public void setDefaultWarrantyStartPeriod(DTOTimePeriod defaultWarrantyStartPeriod) {
		this.defaultWarrantyStartPeriod=defaultWarrantyStartPeriod;
	}

	public void setItem(EntityReferenceData item) {
		this.item=item;
	}

	/**
	 * Keeps the caller's list as is; passing null makes getSpareParts return null.
	 */
	public void setSpareParts(java.util.List<DTOMnMachineTypeSparePartsLine> spareParts) {
		this.spareParts=spareParts;
	}

	public void setWarrantyPeriod(DTOTimePeriod warrantyPeriod) {
		this.warrantyPeriod=warrantyPeriod;
	}

}
