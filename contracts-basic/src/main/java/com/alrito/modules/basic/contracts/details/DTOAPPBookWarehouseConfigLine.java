/*
 * Holds one warehouse-side line of book configuration: a default warehouse reference, a group of
 * "orders" settings, and the same book, term, deviceId and forType properties found in
 * DTOAPPBookConfigLine. Both classes implement IAPPBookConfigLine. Every member is a plain
 * accessor that stores and returns a value unchanged. JAXB maps each getter/setter pair to an XML
 * element, and Java serialization covers every field.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.implementationrepo.IAPPBookConfigLine;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAPPBookWarehouseConfigLine extends DTODetailLineWithAdditional implements Serializable, IAPPBookConfigLine {

	private EntityReferenceData defaultWarehouse;
	/**
	 * The two copy-to values are plain strings that are stored without parsing. Setting one has no
	 * effect on the other.
	 */
	private String ordersCopyDeviceIdTo;
	private String ordersCopyDocCodeTo;
	/**
	 * This is a single String; nothing here splits it, so any list or format inside it is left to
	 * whoever reads the line.
	 */
	private String ordersCustomerCalculatedFields;
	/**
	 * This is a boxed Boolean, so null (never set) stays distinct from false. Unboxing it into a
	 * boolean without a null check throws NullPointerException.
	 */
	private Boolean ordersGenCustomerIfNotExist;
	/**
	 * ordersImportAs is a free string; no allowed values are enforced here.
	 */
	private String ordersImportAs;
	/**
	 * The Arabic and English templates are independent references. Either, both or neither may be
	 * set, and nothing falls back from one to the other.
	 */
	private EntityReferenceData ordersItemArabicTemplate;
	private EntityReferenceData ordersItemEnglishTemplate;
	private EntityReferenceData ordersItemQuery;
	/**
	 * Like ordersGenCustomerIfNotExist, this can be null, true or false, and it needs a null check
	 * before unboxing.
	 */
	private Boolean ordersSaveAsDraft;
	private String deviceId;
	private String forType;
	private EntityReferenceData book;
	private EntityReferenceData term;

	public EntityReferenceData getDefaultWarehouse() {
		return defaultWarehouse;
	}

	public void setDefaultWarehouse(EntityReferenceData defaultWarehouse) {
		this.defaultWarehouse = defaultWarehouse;
	}

	public String getOrdersCopyDeviceIdTo() {
		return ordersCopyDeviceIdTo;
	}

	public void setOrdersCopyDeviceIdTo(String ordersCopyDeviceIdTo) {
		this.ordersCopyDeviceIdTo = ordersCopyDeviceIdTo;
	}

	public String getOrdersCopyDocCodeTo() {
		return ordersCopyDocCodeTo;
	}

	public void setOrdersCopyDocCodeTo(String ordersCopyDocCodeTo) {
		this.ordersCopyDocCodeTo = ordersCopyDocCodeTo;
	}

	public String getOrdersCustomerCalculatedFields() {
		return ordersCustomerCalculatedFields;
	}

	public void setOrdersCustomerCalculatedFields(String ordersCustomerCalculatedFields) {
		this.ordersCustomerCalculatedFields = ordersCustomerCalculatedFields;
	}

	public Boolean getOrdersGenCustomerIfNotExist() {
		return ordersGenCustomerIfNotExist;
	}

	public void setOrdersGenCustomerIfNotExist(Boolean ordersGenCustomerIfNotExist) {
		this.ordersGenCustomerIfNotExist = ordersGenCustomerIfNotExist;
	}

	public String getOrdersImportAs() {
		return ordersImportAs;
	}

	public void setOrdersImportAs(String ordersImportAs) {
		this.ordersImportAs = ordersImportAs;
	}

	public EntityReferenceData getOrdersItemArabicTemplate() {
		return ordersItemArabicTemplate;
	}

	public void setOrdersItemArabicTemplate(EntityReferenceData ordersItemArabicTemplate) {
		this.ordersItemArabicTemplate = ordersItemArabicTemplate;
	}

	public EntityReferenceData getOrdersItemEnglishTemplate() {
		return ordersItemEnglishTemplate;
	}

	public void setOrdersItemEnglishTemplate(EntityReferenceData ordersItemEnglishTemplate) {
		this.ordersItemEnglishTemplate = ordersItemEnglishTemplate;
	}

	public EntityReferenceData getOrdersItemQuery() {
		return ordersItemQuery;
	}

	public void setOrdersItemQuery(EntityReferenceData ordersItemQuery) {
		this.ordersItemQuery = ordersItemQuery;
	}

	public Boolean getOrdersSaveAsDraft() {
		return ordersSaveAsDraft;
	}

	public void setOrdersSaveAsDraft(Boolean ordersSaveAsDraft) {
		this.ordersSaveAsDraft = ordersSaveAsDraft;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getForType() {
		return forType;
	}

	public void setForType(String forType) {
		this.forType = forType;
	}

	public EntityReferenceData getBook() {
		return book;
	}

	public void setBook(EntityReferenceData book) {
		this.book = book;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}
}
