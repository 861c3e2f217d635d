/*
 * Request to copy settings between items: a configId, the list of item ids, and a Boolean flag for
 * each group of item attributes, such as lot, serial, expiry, packages, sub-item, sellable,
 * purchasable and returnable. The class only holds these choices and does not act on them. All
 * flags start null, so code reading the request has to treat null as distinct from false.
 */
package com.alrito.modules.supplychain.contracts.dtos;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCopyItemRequest implements Serializable {

	private String configId;
	/**
	 * Each copy flag is a Boolean object that starts null, and auto-unboxing a null flag in a
	 * condition throws NullPointerException.
	 */
	private Boolean copyActivePercentage;
	private Boolean copyExpiry;
	/**
	 * Independent of copyActivePercentage, so each percentage has to be requested on its own.
	 */
	private Boolean copyInActivePercentage;
	private Boolean copyItemType;
	private Boolean copyLot;
	private Boolean copyManufacturable;
	private Boolean copyOverDraftPolicy;
	private Boolean copyPackages;
	private Boolean copyPurchasable;
	private Boolean copyReplaceable;
	private Boolean copyReturnable;
	private Boolean copySellable;
	private Boolean copySerial;
	private Boolean copySubItem;
	/**
	 * Separate from copySerial, and setting one leaves the other unchanged.
	 */
	private Boolean copyTwoSerials;
	/**
	 * Starts as an empty ArrayList, so a new request can be appended to without a null check.
	 * getItemsIds returns this list itself, so callers adding to it change the request.
	 * setItemsIds replaces the list object and accepts null.
	 */
	private List<String> itemsIds = new ArrayList<>();

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public Boolean getCopyActivePercentage() {
		return copyActivePercentage;
	}

	public void setCopyActivePercentage(Boolean copyActivePercentage) {
		this.copyActivePercentage = copyActivePercentage;
	}

	public Boolean getCopyExpiry() {
		return copyExpiry;
	}

	public void setCopyExpiry(Boolean copyExpiry) {
		this.copyExpiry = copyExpiry;
	}

	public Boolean getCopyInActivePercentage() {
		return copyInActivePercentage;
	}

	public void setCopyInActivePercentage(Boolean copyInActivePercentage) {
		this.copyInActivePercentage = copyInActivePercentage;
	}

	public Boolean getCopyItemType() {
		return copyItemType;
	}

	public void setCopyItemType(Boolean copyItemType) {
		this.copyItemType = copyItemType;
	}

	public Boolean getCopyLot() {
		return copyLot;
	}

	public void setCopyLot(Boolean copyLot) {
		this.copyLot = copyLot;
	}

	public Boolean getCopyManufacturable() {
		return copyManufacturable;
	}

	public void setCopyManufacturable(Boolean copyManufacturable) {
		this.copyManufacturable = copyManufacturable;
	}

	public Boolean getCopyOverDraftPolicy() {
		return copyOverDraftPolicy;
	}

	public void setCopyOverDraftPolicy(Boolean copyOverDraftPolicy) {
		this.copyOverDraftPolicy = copyOverDraftPolicy;
	}

	public Boolean getCopyPackages() {
		return copyPackages;
	}

	public void setCopyPackages(Boolean copyPackages) {
		this.copyPackages = copyPackages;
	}

	public Boolean getCopyPurchasable() {
		return copyPurchasable;
	}

	public void setCopyPurchasable(Boolean copyPurchasable) {
		this.copyPurchasable = copyPurchasable;
	}

	public Boolean getCopyReplaceable() {
		return copyReplaceable;
	}

	public void setCopyReplaceable(Boolean copyReplaceable) {
		this.copyReplaceable = copyReplaceable;
	}

	public Boolean getCopyReturnable() {
		return copyReturnable;
	}

	public void setCopyReturnable(Boolean copyReturnable) {
		this.copyReturnable = copyReturnable;
	}

	public Boolean getCopySellable() {
		return copySellable;
	}

	public void setCopySellable(Boolean copySellable) {
		this.copySellable = copySellable;
	}

	public Boolean getCopySerial() {
		return copySerial;
	}

	public void setCopySerial(Boolean copySerial) {
		this.copySerial = copySerial;
	}

	public Boolean getCopySubItem() {
		return copySubItem;
	}

	public void setCopySubItem(Boolean copySubItem) {
		this.copySubItem = copySubItem;
	}

	public Boolean getCopyTwoSerials() {
		return copyTwoSerials;
	}

	public void setCopyTwoSerials(Boolean copyTwoSerials) {
		this.copyTwoSerials = copyTwoSerials;
	}

	public List<String> getItemsIds() {
		return itemsIds;
	}

	public void setItemsIds(List<String> itemsIds) {
		this.itemsIds = itemsIds;
	}
}
