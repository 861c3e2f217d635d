/*
 * Castor-bound bean for a purchase order: order date and comment as strings, two USAADDRESS values
 * for shipping and billing, and an Items value. It is filled through setters, written out with
 * either marshal overload, and rebuilt from a Reader by the static unmarshalPURCHASEORDERTYPE.
 * validate runs Castor's Validator on the current state, and isValid turns its outcome into a
 * boolean.
 */
package com.norleren.xmlforms.data;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

public class PURCHASEORDERTYPE implements java.io.Serializable {
	/**
	 * Kept as a raw string; this class does no date parsing or format check.
	 */
	private java.lang.String _orderdate;
	/**
	 * Setters store the passed reference, so shipto and billto may be null or even the same
	 * USAADDRESS object.
	 */
	private USAADDRESS _shipto;
	private USAADDRESS _billto;
	private java.lang.String _comment;
	private Items _items;

	public PURCHASEORDERTYPE() {
		super();
	}

	// getter
	public USAADDRESS getBillto() {
		return this._billto;
	}

	// getter
	public java.lang.String getComment() {
		return this._comment;
	}

	// getter
	public Items getItems() {
		return this._items;
	}

	// getter
	public java.lang.String getOrderdate() {
		return this._orderdate;
	}

	// getter
	public USAADDRESS getShipto() {
		return this._shipto;
	}

	// validate condition
	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	// method for marshalling this instance
	public void marshal(java.io.Writer out) throws MarshalException,
			ValidationException {
		Marshaller.marshal(this, out);
	}

	// method for marshalling this instance
	public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	// setter
	public void setBillto(USAADDRESS billto) {
		this._billto = billto;
	}

	// setter
	public void setComment(java.lang.String comment) {
		this._comment = comment;
	}

	// setter
	public void setItems(Items items) {
		this._items = items;
	}

	// setter
	public void setOrderdate(java.lang.String orderdate) {
		this._orderdate = orderdate;
	}

	// setter
	public void setShipto(USAADDRESS shipto) {
		this._shipto = shipto;
	}

	// method for unmarshalling an instance
	public static PURCHASEORDERTYPE unmarshalPURCHASEORDERTYPE(
			java.io.Reader reader) throws MarshalException,
			ValidationException {
		return (PURCHASEORDERTYPE) Unmarshaller.unmarshal(PURCHASEORDERTYPE.class,
				reader);
	}

	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
