/*
 * Starts Item beans with every field an empty string instead of null, and copies an Item field by
 * field into a new plain Item.
 */
package com.norleren.xmlforms.data;

/**
 * Setup helper for Item beans; the fields start as empty strings.
 */
public class ItemHelper extends com.norleren.xmlforms.data.Item {
	// default constructor
	public ItemHelper() {
		super();
		init(this);
	}

	public static void init(com.norleren.xmlforms.data.Item bean) {
		bean.setPartNum("");
		bean.setProductName("");
		bean.setQuantity("");
		bean.setUSPrice("");
		bean.setShipDate("");
		bean.setComment("");
	}

	/**
	 * The six strings are shared between old and the copy, but each setter replaces a reference,
	 * so a later set on one does not change the other. A null old throws NullPointerException.
	 */
	public static com.norleren.xmlforms.data.Item clone(com.norleren.xmlforms.data.Item old) {
		com.norleren.xmlforms.data.Item _new;
		_new = new Item();
		_new.setPartNum(old.getPartNum());
		_new.setProductName(old.getProductName());
		_new.setQuantity(old.getQuantity());
		_new.setUSPrice(old.getUSPrice());
		_new.setShipDate(old.getShipDate());
		_new.setComment(old.getComment());
		return _new;
	}

	public static com.norleren.xmlforms.data.Item initNew() {
		com.norleren.xmlforms.data.Item bean = new Item();
		init( bean );
		return bean;
	}


}
