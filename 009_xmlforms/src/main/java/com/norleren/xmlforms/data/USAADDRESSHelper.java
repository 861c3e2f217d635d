/*
 * Creates and copies USAADDRESS values for the purchase order helper. init sets name, street,
 * city, state and zip to empty strings so a fresh address holds no null; initNew applies it to a
 * plain USAADDRESS and the constructor to itself. clone copies the five fields into a new
 * USAADDRESS.
 */
package com.norleren.xmlforms.data;

public class USAADDRESSHelper extends com.norleren.xmlforms.data.USAADDRESS {
	// default constructor
	public USAADDRESSHelper() {
		super();
		init(this);
	}

	public static void init(com.norleren.xmlforms.data.USAADDRESS bean) {
		bean.setName("");
		bean.setStreet("");
		bean.setCity("");
		bean.setState("");
		bean.setZip("");
	}
	
	public static com.norleren.xmlforms.data.USAADDRESS clone(com.norleren.xmlforms.data.USAADDRESS old) {
		com.norleren.xmlforms.data.USAADDRESS _new;
		_new = new USAADDRESS();
		_new.setName(old.getName());
		_new.setStreet(old.getStreet());
		_new.setCity(old.getCity());
		_new.setState(old.getState());
		_new.setZip(old.getZip());
		return _new;
	}
	
	public static com.norleren.xmlforms.data.USAADDRESS initNew() {
		com.norleren.xmlforms.data.USAADDRESS bean = new USAADDRESS();
		init( bean );
		return bean;
	}


}
