/*
 * Builds and copies purchase order form models: init fills the bean's user, order and item with
 * new helper-made objects and sets the list choice and PO id to empty strings. clone makes a new
 * bean whose nested objects are copied through their own helpers.
 */
package com.norleren.xmlforms.data;

/**
 * Setup helper for FORMBEAN, the model of the purchase order form; the form host makes it by name.
 */
public class FORMBEANHelper extends com.norleren.xmlforms.data.FORMBEAN {
	// default constructor
	public FORMBEANHelper() {
		super();
		init(this);
	}

	public static void init(com.norleren.xmlforms.data.FORMBEAN bean) {
		bean.setUser(UserHelper.initNew());
		bean.setPURCHASEORDER(PURCHASEORDERTYPEHelper.initNew());
		bean.setListchoice("");
		bean.setPO_ID("");
		bean.setItem(ItemHelper.initNew());
	}

	/**
	 * Returns a plain FORMBEAN, not a helper. The two strings are copied by reference, which is
	 * enough because strings cannot change. A null old throws NullPointerException.
	 */
	public static com.norleren.xmlforms.data.FORMBEAN clone(com.norleren.xmlforms.data.FORMBEAN old) {
		com.norleren.xmlforms.data.FORMBEAN _new;
		_new = new FORMBEAN();
		_new.setUser(UserHelper.clone(old.getUser()));
		_new.setPURCHASEORDER(PURCHASEORDERTYPEHelper.clone(old.getPURCHASEORDER()));
		_new.setListchoice(old.getListchoice());
		_new.setPO_ID(old.getPO_ID());
		_new.setItem(ItemHelper.clone(old.getItem()));
		return _new;
	}

	public static com.norleren.xmlforms.data.FORMBEAN initNew() {
		com.norleren.xmlforms.data.FORMBEAN bean = new FORMBEAN();
		init( bean );
		return bean;
	}


}
