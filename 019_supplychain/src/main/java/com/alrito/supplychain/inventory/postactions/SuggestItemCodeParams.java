/*
 * Holds the filter values for an item code suggestion in one mutable object. It is built either
 * through the twelve-argument constructor or by chaining setters from the no-argument constructor.
 * Most setters return this so calls can be chained. itemClass1 and itemClass2 have plain void
 * setters plus chaining variants that delegate to them. Getters return the stored references, so a
 * caller that changes a returned list changes this object's state.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.enums.ItemType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuggestItemCodeParams {
	private String code;
	private EntityReferenceData customerOrSupplier;
	/**
	 * Starts as an immutable empty list, so code that adds to getTypes() before any setTypes call
	 * fails with UnsupportedOperationException; replace the list through setTypes instead of
	 * changing it in place.
	 */
	private List<ItemType> types = Collections.emptyList();
	/**
	 * The four flag filters start at Any, so an instance built with the no-argument constructor
	 * keeps each one at Any until its setter is called.
	 */
	private Purchasable purchasable = Purchasable.Any;
	private Sellable sellable = Sellable.Any;
	private Manufactured manufactured = Manufactured.Any;
	private Returnable returnable = Returnable.Any;
	private ActionContext context;
	private EntityReferenceData freeItemGroup;
	private EntityReferenceData originDoc;
	private EntityReferenceData fromDoc;
	private EntityReferenceData wareHouse;
	private EntityReferenceData itemClass1;
	private EntityReferenceData itemClass2;
	/**
	 * Unlike types, this starts as a mutable ArrayList, so callers may add ids to the list
	 * returned by getLimitToItemIds without setting a new one.
	 */
	private List<String> limitToItemIds = new ArrayList<>();

	public SuggestItemCodeParams() {
	}

	/**
	 * Sets twelve fields from its arguments and leaves itemClass1, itemClass2 and limitToItemIds
	 * at their defaults (null, null and an empty ArrayList). A null passed for types or for any
	 * flag filter replaces that field's default with null.
	 */
	public SuggestItemCodeParams(String code, EntityReferenceData customerOrSupplier, List<ItemType> types,
								 Purchasable purchasable, Sellable sellable, Manufactured manufactured,
								 Returnable returnable, ActionContext context, EntityReferenceData freeItemGroup,
								 EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
		this.code = code;
		this.customerOrSupplier = customerOrSupplier;
		this.types = types;
		this.purchasable = purchasable;
		this.sellable = sellable;
		this.manufactured = manufactured;
		this.returnable = returnable;
		this.context = context;
		this.freeItemGroup = freeItemGroup;
		this.originDoc = originDoc;
		this.fromDoc = fromDoc;
		this.wareHouse = wareHouse;
	}

	public String getCode() {
		return code;
	}

	public EntityReferenceData getCustomerOrSupplier() {
		return customerOrSupplier;
	}

	public List<ItemType> getTypes() {
		return types;
	}

	public Purchasable getPurchasable() {
		return purchasable;
	}

	public Sellable getSellable() {
		return sellable;
	}

	public Manufactured getManufactured() {
		return manufactured;
	}

	public Returnable getReturnable() {
		return returnable;
	}

	public ActionContext getContext() {
		return context;
	}

	public EntityReferenceData getFreeItemGroup() {
		return freeItemGroup;
	}

	public EntityReferenceData getOriginDoc() {
		return originDoc;
	}

	public EntityReferenceData getFromDoc() {
		return fromDoc;
	}

	public EntityReferenceData getWareHouse() {
		return wareHouse;
	}

	public List<String> getLimitToItemIds() {
		return limitToItemIds;
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to it show here, and passing
	 * null makes getLimitToItemIds return null.
	 */
	public SuggestItemCodeParams setLimitToItemIds(List<String> limitToItemIds) {
		this.limitToItemIds = limitToItemIds;
		return this;
	}

	public SuggestItemCodeParams setCode(String code) {
		this.code = code;
		return this;
	}

	public SuggestItemCodeParams setCustomerOrSupplier(EntityReferenceData customerOrSupplier) {
		this.customerOrSupplier = customerOrSupplier;
		return this;
	}

	public SuggestItemCodeParams setTypes(List<ItemType> types) {
		this.types = types;
		return this;
	}

	public SuggestItemCodeParams setPurchasable(Purchasable purchasable) {
		this.purchasable = purchasable;
		return this;
	}

	public SuggestItemCodeParams setSellable(Sellable sellable) {
		this.sellable = sellable;
		return this;
	}

	public SuggestItemCodeParams setManufactured(Manufactured manufactured) {
		this.manufactured = manufactured;
		return this;
	}

	public SuggestItemCodeParams setReturnable(Returnable returnable) {
		this.returnable = returnable;
		return this;
	}

	public SuggestItemCodeParams setContext(ActionContext context) {
		this.context = context;
		return this;
	}

	public SuggestItemCodeParams setFreeItemGroup(EntityReferenceData freeItemGroup) {
		this.freeItemGroup = freeItemGroup;
		return this;
	}

	public SuggestItemCodeParams setOriginDoc(EntityReferenceData originDoc) {
		this.originDoc = originDoc;
		return this;
	}

	public SuggestItemCodeParams setFromDoc(EntityReferenceData fromDoc) {
		this.fromDoc = fromDoc;
		return this;
	}

	public SuggestItemCodeParams setWareHouse(EntityReferenceData wareHouse) {
		this.wareHouse = wareHouse;
		return this;
	}

	public EntityReferenceData getItemClass1() {
		return itemClass1;
	}

	/**
	 * Returns void, unlike most setters in this class, so it cannot be chained; itemClass1 is the
	 * chaining form.
	 */
	public void setItemClass1(EntityReferenceData itemClass1) {
		this.itemClass1 = itemClass1;
	}

	public EntityReferenceData getItemClass2() {
		return itemClass2;
	}

	public void setItemClass2(EntityReferenceData itemClass2) {
		this.itemClass2 = itemClass2;
	}

	/**
	 * These chaining forms delegate to setItemClass1 and setItemClass2 and return this, so both
	 * styles store the value the same way.
	 */
	public SuggestItemCodeParams itemClass1(EntityReferenceData itemClass1) {
		setItemClass1(itemClass1);
		return this;
	}

	public SuggestItemCodeParams itemClass2(EntityReferenceData itemClass2) {
		setItemClass2(itemClass2);
		return this;
	}
	
}
