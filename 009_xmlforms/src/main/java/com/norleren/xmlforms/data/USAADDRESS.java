/*
 * Holds the five text fields of one address and reads and writes them as XML through Castor.
 * Setters store strings unchanged, so a zip such as "02134" keeps its leading zero.
 */
package com.norleren.xmlforms.data;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Castor-mapped US address of a purchase order (ship to, bill to).
 */
public class USAADDRESS implements java.io.Serializable {
	/**
	 * Each field stays null until its setter runs, and the setters accept null or empty strings as
	 * given.
	 */
	private java.lang.String _name;
	private java.lang.String _street;
	private java.lang.String _city;
	private java.lang.String _state;
	private java.lang.String _zip;

	public USAADDRESS() {
		super();
	}

	public java.lang.String getName() {
		return this._name;
	}

	public void setName(java.lang.String name) {
		this._name = name;
	}

	public java.lang.String getStreet() {
		return this._street;
	}

	public void setStreet(java.lang.String street) {
		this._street = street;
	}

	public java.lang.String getCity() {
		return this._city;
	}

	public void setCity(java.lang.String city) {
		this._city = city;
	}

	public java.lang.String getState() {
		return this._state;
	}

	public void setState(java.lang.String state) {
		this._state = state;
	}

	public java.lang.String getZip() {
		return this._zip;
	}

	public void setZip(java.lang.String zip) {
		this._zip = zip;
	}

	/**
	 * Maps a ValidationException from validate to false; any other exception still propagates.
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
	 * Reads one address from the reader with Castor's Unmarshaller and casts the returned Object
	 * to USAADDRESS.
	 */
	public static com.norleren.xmlforms.data.USAADDRESS unmarshalUSAADDRESS(
			java.io.Reader reader) throws MarshalException, ValidationException {
		return (com.norleren.xmlforms.data.USAADDRESS) Unmarshaller.unmarshal(
				com.norleren.xmlforms.data.USAADDRESS.class, reader);
	}

	/**
	 * Each call makes a new Castor Validator and runs it on this object, which throws
	 * ValidationException when the check fails.
	 */
	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
