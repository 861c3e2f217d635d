/*
 * Holds one id and description pair, both null until set, and reads and writes it as XML through
 * Castor's static marshaller and unmarshaller. isValid wraps validate so that callers get a
 * boolean instead of an exception.
 */
package com.norleren.xmlforms.data;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Castor-mapped entry of a choice list: an id and the text shown for it.
 */
public class ITEMINFO implements java.io.Serializable {
	private java.lang.String _item_id;
	private java.lang.String _description;

	public ITEMINFO() {
		super();
	}

	public java.lang.String getItem_id() {
		return this._item_id;
	}

	public void setItem_id(java.lang.String item_id) {
		this._item_id = item_id;
	}

	public java.lang.String getDescription() {
		return this._description;
	}

	public void setDescription(java.lang.String description) {
		this._description = description;
	}

	/**
	 * Only ValidationException is turned into false; any other exception thrown by validate still
	 * reaches the caller.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	public void marshal(java.io.Writer out) throws MarshalException,
			ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
			MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Castor's Unmarshaller.unmarshal returns Object for the given class, so the result is cast
	 * back to ITEMINFO.
	 */
	public static com.norleren.xmlforms.data.ITEMINFO unmarshalITEMINFO(
			java.io.Reader reader) throws MarshalException, ValidationException {
		return (com.norleren.xmlforms.data.ITEMINFO) Unmarshaller.unmarshal(
				com.norleren.xmlforms.data.ITEMINFO.class, reader);
	}

	/**
	 * A new Castor Validator is made on each call; it throws ValidationException when this object
	 * fails its check.
	 */
	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
