/*
 * Produces User beans with no null fields: init empties the five strings and attaches a fresh
 * REPORTINFO from REPORTINFOHelper.initNew. clone copies the strings and builds a new REPORTINFO
 * through REPORTINFOHelper.clone, so editing the copy's REPORTINFO leaves the original untouched.
 */
package com.norleren.xmlforms.data;

public class UserHelper extends com.norleren.xmlforms.data.User {
	// default constructor
	public UserHelper() {
		super();
		init(this);
	}
	
	public static void init(com.norleren.xmlforms.data.User bean) {
		bean.setUser_id("");
		bean.setName("");
		bean.setRole("");
		bean.setPath("");
		bean.setClient_id("");
		bean.setREPORTINFO(REPORTINFOHelper.initNew());
	}
	
	/**
	 * old and its REPORTINFO must both be non-null.
	 */
	public static com.norleren.xmlforms.data.User clone(com.norleren.xmlforms.data.User old) {
		com.norleren.xmlforms.data.User _new;
		_new = new User();
		_new.setUser_id(old.getUser_id());
		_new.setName(old.getName());
		_new.setRole(old.getRole());
		_new.setPath(old.getPath());
		_new.setClient_id(old.getClient_id());
		_new.setREPORTINFO(com.norleren.xmlforms.data.REPORTINFOHelper.clone(old.getREPORTINFO()));
		return _new;
	}
	
	public static com.norleren.xmlforms.data.User initNew() {
		com.norleren.xmlforms.data.User bean = new User();
		init( bean );
		return bean;
	}


}
