/*
 * Maps a DTOCustomer entity to and from a flat customer view made of strings, booleans and file
 * references. copyFrom flattens the entity's nested contact info, address, responsible-employee
 * reference, branch, sector and billing address into fields. copyTo writes the editable fields
 * back, creating nested contact and address objects only when the entity lacks them. Billing
 * fields flow only from the entity into this view, and the token field is not touched by either
 * copy direction.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;

public class KitchenCustomer extends KitchenMasterFile<DTOCustomer> {

	private String address;
	/**
	 * Holds only the id taken from the entity's responsible reference; copyTo wraps it again as an
	 * Employee reference, so a value read by copyFrom goes back as the same id.
	 */
	private String responsible; // Employee id
	private String telephone;
	private String mobile;
	private String email;
	private String mapLocation;
	private Boolean allowCredit;
	private Boolean customerDeleted;

	private KitchenFileOrDocReference city;
	private KitchenFileOrDocReference nearestBranch;
	private String otherCity;

	private String billingStreet;
	private String billingCity;
	private String billingState;
	private String billingCountry;
	private String billingPostalCode;
	/**
	 * Neither copyFrom nor copyTo reads or writes this; only its setter changes it.
	 */
	private String customerToken;

	public KitchenCustomer() {
		super("Customer");
	}

	/**
	 * Builds the view from an existing entity by running copyFrom after the inherited constructor.
	 */
	public KitchenCustomer(DTOCustomer entity) {
		super(entity);
		copyFrom(entity);
	}

	@Override
	public void copyFrom(DTOCustomer entity) {
		super.copyFrom(entity);

		// Contact fields are assigned only when contact info exists. With a null contact info or
		// address, telephone, mobile, email, address and map location keep their previous values
		// rather than being cleared.
		if (entity.getContactInfo() != null) {
			setTelephone(entity.getContactInfo().getTelephone1());
			setMobile(entity.getContactInfo().getMobile());
			setEmail(entity.getContactInfo().getEmail());
			if (entity.getContactInfo().getAddress() != null) {
				setAddress(entity.getContactInfo().getAddress().getAddress1());
				setMapLocation(entity.getContactInfo().getAddress().getMapLocation());
			}
		}
		setResponsible(refId(entity.getResponsibleForCustomer()));
		setAllowCredit(entity.getAllowCredit());
		// Both references are wrapped in new objects even when the entity's branch or sector is
		// null, so these fields are never null after copyFrom.
		setNearestBranch(new KitchenFileOrDocReference(entity.getBranch()));
		setCity(new KitchenFileOrDocReference(entity.getSector()));
		setOtherCity(entity.getDescription1());
		// missing billing values fall back to fixed defaults
		DTOAddress billingAddress = entity.getBillingAddress() == null ? new DTOAddress() : entity.getBillingAddress();
		setBillingCity(ObjectChecker.getFirstNotEmptyObj(billingAddress.getCity(), "Riyadh"));
		setBillingStreet(ObjectChecker.getFirstNotEmptyObj(billingAddress.getStreet(), "King Fahd Road"));
		setBillingState(ObjectChecker.getFirstNotEmptyObj(billingAddress.getState(), "Riyadh"));
		setBillingCountry(ObjectChecker.getFirstNotEmptyObj(billingAddress.getCountry(), "SA"));
		setBillingPostalCode(ObjectChecker.getFirstNotEmptyObj(billingAddress.getPostalCode(), "11564"));
		setCustomerDeleted(entity.getCustomerDeleted());
	}

	@Override
	public void copyTo(DTOCustomer entity) {
		super.copyTo(entity);

		entity.setResponsibleForCustomer(EntityReferenceData.id("Employee", responsible));
		entity.setAllowCredit(getAllowCredit());

		// Existing contact info and address objects are reused, so their fields not set here
		// survive; new ones are made only when missing.
		DTOContactInfo info = entity.getContactInfo();
		if (info == null)
			info = new DTOContactInfo();
		info.setTelephone1(getTelephone());
		info.setMobile(getMobile());
		info.setEmail(getEmail());
		DTOAddress dtoAddress = info.getAddress();
		if (dtoAddress == null)
			dtoAddress = new DTOAddress();
		dtoAddress.setAddress1(getAddress());
		dtoAddress.setMapLocation(getMapLocation());
		info.setAddress(dtoAddress);
		entity.setContactInfo(info);

		// The inherited branch is written first and then replaced by nearestBranch whenever
		// ObjectChecker reports it non-empty, so nearestBranch takes precedence.
		entity.setBranch(toEntityRef(getBranch()));
		if (ObjectChecker.isNotEmptyOrNull(getNearestBranch())) {
			entity.setBranch(toEntityRef(getNearestBranch()));
		}

		entity.setSector(toEntityRef(getCity()));
		entity.setDescription1(getOtherCity());
		entity.setCustomerDeleted(getCustomerDeleted());
	}

	/**
	 * Uses unchecked casts: an argument that is not a DTOCustomer throws ClassCastException, and
	 * if the caller's M is not a supertype of KitchenCustomer, the failure appears where the
	 * result is used.
	 */
	public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(DTO entity) {
		return (M) new KitchenCustomer((DTOCustomer) entity);
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getResponsible() {
		return responsible;
	}

	public void setResponsible(String responsible) {
		this.responsible = responsible;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMapLocation() {
		return mapLocation;
	}

	public void setMapLocation(String mapLocation) {
		this.mapLocation = mapLocation;
	}

	public Boolean getAllowCredit() {
		return allowCredit;
	}

	public void setAllowCredit(Boolean allowCredit) {
		this.allowCredit = allowCredit;
	}

	public KitchenFileOrDocReference getCity() {
		return city;
	}

	public void setCity(KitchenFileOrDocReference city) {
		this.city = city;
	}

	public KitchenFileOrDocReference getNearestBranch() {
		return nearestBranch;
	}

	public void setNearestBranch(KitchenFileOrDocReference nearestBranch) {
		this.nearestBranch = nearestBranch;
	}

	public String getOtherCity() {
		return otherCity;
	}

	public void setOtherCity(String otherCity) {
		this.otherCity = otherCity;
	}

	public String getBillingStreet() {
		return billingStreet;
	}

	public void setBillingStreet(String billingStreet) {
		this.billingStreet = billingStreet;
	}

	public String getBillingCity() {
		return billingCity;
	}

	public void setBillingCity(String billingCity) {
		this.billingCity = billingCity;
	}

	public String getBillingState() {
		return billingState;
	}

	public void setBillingState(String billingState) {
		this.billingState = billingState;
	}

	public String getBillingCountry() {
		return billingCountry;
	}

	public void setBillingCountry(String billingCountry) {
		this.billingCountry = billingCountry;
	}

	public String getBillingPostalCode() {
		return billingPostalCode;
	}

	public void setBillingPostalCode(String billingPostalCode) {
		this.billingPostalCode = billingPostalCode;
	}

	public Boolean getCustomerDeleted() {
		return customerDeleted;
	}

	public void setCustomerDeleted(Boolean customerDeleted) {
		this.customerDeleted = customerDeleted;
	}

	public String getCustomerToken() {
		return customerToken;
	}

	public void setCustomerToken(String customerToken) {
		this.customerToken = customerToken;
	}

}
