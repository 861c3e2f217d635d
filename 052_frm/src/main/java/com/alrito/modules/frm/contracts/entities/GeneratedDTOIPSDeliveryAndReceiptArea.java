/*
 * Describes a delivery and receipt area as a master-file DTO that carries four independent Boolean
 * flags for the place roles it can serve, each read and written through a plain accessor pair.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOIPSDeliveryAndReceiptArea extends MasterFileDTO implements Serializable {
	/**
	 * Each flag is a nullable Boolean and none excludes another, so one area can be marked for
	 * delivery, inspection, receiving and sorting at once, or have all flags left null. Unboxing a
	 * null flag throws NullPointerException.
	 */
	private java.lang.Boolean deliveryPlace;
	private java.lang.Boolean inspectionPlace;
	private java.lang.Boolean receivingPlace;
	private java.lang.Boolean sortingPlace;
	public GeneratedDTOIPSDeliveryAndReceiptArea() {
		super();
	}
	public java.lang.Boolean getDeliveryPlace() {
        return this.deliveryPlace;
    }
	public java.lang.Boolean getInspectionPlace() {
        return this.inspectionPlace;
    }
	public java.lang.Boolean getReceivingPlace() {
        return this.receivingPlace;
    }
	public java.lang.Boolean getSortingPlace() {
        return this.sortingPlace;
    }
	public void setDeliveryPlace(java.lang.Boolean value) {
        this.deliveryPlace = value;
    }
	public void setInspectionPlace(java.lang.Boolean value) {
        this.inspectionPlace = value;
    }
	public void setReceivingPlace(java.lang.Boolean value) {
        this.receivingPlace = value;
    }
	public void setSortingPlace(java.lang.Boolean value) {
        this.sortingPlace = value;
    }
}
