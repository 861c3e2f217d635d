/*
 * Builds purchase orders with no null parts: both strings become empty, each address comes from
 * USAADDRESSHelper.initNew, and the Items value from ItemsHelper.initNew. clone copies the strings
 * by reference and hands each nested object to its helper's clone, so the copied addresses are new
 * USAADDRESS objects.
 */
package com.norleren.xmlforms.data;

public class PURCHASEORDERTYPEHelper extends com.norleren.xmlforms.data.PURCHASEORDERTYPE {
	// default constructor
	public PURCHASEORDERTYPEHelper() {
		super();
		init(this);
	}

	public static void init(com.norleren.xmlforms.data.PURCHASEORDERTYPE bean) {
		bean.setOrderdate("");
		bean.setShipto(USAADDRESSHelper.initNew());
		bean.setBillto(USAADDRESSHelper.initNew());
		bean.setComment("");
		bean.setItems(ItemsHelper.initNew());
	}
	
	/**
	 * old and both of its addresses must be non-null, since USAADDRESSHelper.clone calls their
	 * getters.
	 */
	public static com.norleren.xmlforms.data.PURCHASEORDERTYPE clone(com.norleren.xmlforms.data.PURCHASEORDERTYPE old) {
		com.norleren.xmlforms.data.PURCHASEORDERTYPE _new;
		_new = new PURCHASEORDERTYPE();
		_new.setOrderdate(old.getOrderdate());
		_new.setShipto(USAADDRESSHelper.clone(old.getShipto()));
		_new.setBillto(USAADDRESSHelper.clone(old.getBillto()));
		_new.setComment(old.getComment());
		_new.setItems(ItemsHelper.clone(old.getItems()));
		return _new;
	}
	
	public static com.norleren.xmlforms.data.PURCHASEORDERTYPE initNew() {
		com.norleren.xmlforms.data.PURCHASEORDERTYPE bean = new PURCHASEORDERTYPE();
		init( bean );
		return bean;
	}


}
