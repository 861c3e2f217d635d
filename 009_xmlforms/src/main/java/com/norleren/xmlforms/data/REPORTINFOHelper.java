/*
 * Provides REPORTINFO objects whose two ids start as empty strings, either by constructing this
 * subclass or by initNew returning a plain REPORTINFO. clone copies both ids into a new REPORTINFO
 * and needs a non-null argument, so UserHelper.clone requires the User to hold one.
 */
package com.norleren.xmlforms.data;

public class REPORTINFOHelper extends com.norleren.xmlforms.data.REPORTINFO {
	// default constructor
	public REPORTINFOHelper() {
		super();
		init(this);
	}

	public static void init(com.norleren.xmlforms.data.REPORTINFO bean) {
		bean.setProduct_id("");
		bean.setReport_id("");
	}
	
	public static com.norleren.xmlforms.data.REPORTINFO clone(com.norleren.xmlforms.data.REPORTINFO old) {
		com.norleren.xmlforms.data.REPORTINFO _new;
		_new = new REPORTINFO();
		_new.setProduct_id(old.getProduct_id());
		_new.setReport_id(old.getReport_id());
		return _new;
	}
	
	public static com.norleren.xmlforms.data.REPORTINFO initNew() {
		com.norleren.xmlforms.data.REPORTINFO bean = new REPORTINFO();
		init( bean );
		return bean;
	}


}
