/*
 * Response made of eleven Boolean switches and two EntityReferenceData values, each a separate
 * property that JAXB binds through its getter and setter. The switches are Boolean wrappers, not
 * primitives, so each has three states: true, false, and null when the sender never set it or JAXB
 * found no element. No method links one property to another; each setter stores its argument as
 * given.
 */
package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCustomerFieldsToDisplayResp implements Serializable {

	/**
	 * Unboxing an unset flag, as in if (resp.getAddCustomerDescription1()), throws
	 * NullPointerException; Boolean.TRUE.equals(flag) treats null as false instead.
	 */
	private Boolean addCustomerDescription1;
	private Boolean addCustomerDescription2;
	/**
	 * addCustomerShippingAddress and addCustomerShippingAddress1 are two independent properties;
	 * setting one leaves the other unchanged.
	 */
	private Boolean addCustomerShippingAddress;
	private Boolean addCustomerShippingAddress1;
	private Boolean addCustomerShippingArea;
	private Boolean addCustomerShippingCity;
	private Boolean addCustomerShippingCountry;
	private Boolean addCustomerShippingState;
	private Boolean addCustomerShippingStreet;
	private Boolean addCustomerSignature;
	private Boolean addSalesManSignature;
	/**
	 * Held as references rather than flags; nothing here ties customerDesc1AllowedValues to
	 * addCustomerDescription1 or customerDesc2AllowedValues to addCustomerDescription2, so each is
	 * set on its own.
	 */
	private EntityReferenceData customerDesc1AllowedValues;
	private EntityReferenceData customerDesc2AllowedValues;

	/**
	 * Returns the wrapper as stored, null included; callers decide how an absent flag is read.
	 */
	public Boolean getAddCustomerDescription1() {
		return addCustomerDescription1;
	}

	public void setAddCustomerDescription1(Boolean addCustomerDescription1) {
		this.addCustomerDescription1 = addCustomerDescription1;
	}

	public Boolean getAddCustomerDescription2() {
		return addCustomerDescription2;
	}

	public void setAddCustomerDescription2(Boolean addCustomerDescription2) {
		this.addCustomerDescription2 = addCustomerDescription2;
	}

	public Boolean getAddCustomerShippingAddress() {
		return addCustomerShippingAddress;
	}

	public void setAddCustomerShippingAddress(Boolean addCustomerShippingAddress) {
		this.addCustomerShippingAddress = addCustomerShippingAddress;
	}

	public Boolean getAddCustomerShippingAddress1() {
		return addCustomerShippingAddress1;
	}

	public void setAddCustomerShippingAddress1(Boolean addCustomerShippingAddress1) {
		this.addCustomerShippingAddress1 = addCustomerShippingAddress1;
	}

	public Boolean getAddCustomerShippingArea() {
		return addCustomerShippingArea;
	}

	public void setAddCustomerShippingArea(Boolean addCustomerShippingArea) {
		this.addCustomerShippingArea = addCustomerShippingArea;
	}

	public Boolean getAddCustomerShippingCity() {
		return addCustomerShippingCity;
	}

	public void setAddCustomerShippingCity(Boolean addCustomerShippingCity) {
		this.addCustomerShippingCity = addCustomerShippingCity;
	}

	public Boolean getAddCustomerShippingCountry() {
		return addCustomerShippingCountry;
	}

	public void setAddCustomerShippingCountry(Boolean addCustomerShippingCountry) {
		this.addCustomerShippingCountry = addCustomerShippingCountry;
	}

	public Boolean getAddCustomerShippingState() {
		return addCustomerShippingState;
	}

	public void setAddCustomerShippingState(Boolean addCustomerShippingState) {
		this.addCustomerShippingState = addCustomerShippingState;
	}

	public Boolean getAddCustomerShippingStreet() {
		return addCustomerShippingStreet;
	}

	public void setAddCustomerShippingStreet(Boolean addCustomerShippingStreet) {
		this.addCustomerShippingStreet = addCustomerShippingStreet;
	}

	public Boolean getAddCustomerSignature() {
		return addCustomerSignature;
	}

	public void setAddCustomerSignature(Boolean addCustomerSignature) {
		this.addCustomerSignature = addCustomerSignature;
	}

	/**
	 * Last of the Boolean getters; like the rest it may return null.
	 */
	public Boolean getAddSalesManSignature() {
		return addSalesManSignature;
	}

	/**
	 * A plain assignment; passing null returns the flag to its unset state.
	 */
	public void setAddSalesManSignature(Boolean addSalesManSignature) {
		this.addSalesManSignature = addSalesManSignature;
	}

	/**
	 * Returns null until set, as no reference field here has an initial value.
	 */
	public EntityReferenceData getCustomerDesc1AllowedValues() {
		return customerDesc1AllowedValues;
	}

	public void setCustomerDesc1AllowedValues(EntityReferenceData customerDesc1AllowedValues) {
		this.customerDesc1AllowedValues = customerDesc1AllowedValues;
	}

	/**
	 * Same null rule as customerDesc1AllowedValues.
	 */
	public EntityReferenceData getCustomerDesc2AllowedValues() {
		return customerDesc2AllowedValues;
	}

	public void setCustomerDesc2AllowedValues(EntityReferenceData customerDesc2AllowedValues) {
		this.customerDesc2AllowedValues = customerDesc2AllowedValues;
	}
}
