/*
 * Gives ITEMINFO beans empty-string fields instead of nulls, and copies them field by field.
 */
package com.norleren.xmlforms.data;

/**
 * Setup helper for ITEMINFO beans; the fields start as empty strings.
 */
public class ITEMINFOHelper extends com.norleren.xmlforms.data.ITEMINFO {
	// default constructor
	public ITEMINFOHelper() {
		super();
		init(this);
	}

	public static void init(com.norleren.xmlforms.data.ITEMINFO bean) {
		bean.setItem_id("");
		bean.setDescription("");
	}

	/**
	 * The copy is a plain ITEMINFO, not a helper, and shares the two strings with old. A null old
	 * throws NullPointerException.
	 */
	public static com.norleren.xmlforms.data.ITEMINFO clone(com.norleren.xmlforms.data.ITEMINFO old) {
		com.norleren.xmlforms.data.ITEMINFO _new;
		_new = new ITEMINFO();
		_new.setItem_id(old.getItem_id());
		_new.setDescription(old.getDescription());
		return _new;
	}

	public static com.norleren.xmlforms.data.ITEMINFO initNew() {
		com.norleren.xmlforms.data.ITEMINFO bean = new ITEMINFO();
		init( bean );
		return bean;
	}


}
