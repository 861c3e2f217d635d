/*
 * Castor-bound bean carrying two string identifiers, product_id and report_id, which User embeds
 * as its REPORTINFO value. Values are set through setters, serialized by either marshal overload
 * and rebuilt from a Reader with unmarshalREPORTINFO; validate applies Castor's Validator and
 * isValid gives the same result as a boolean.
 */
package com.norleren.xmlforms.data;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

public class REPORTINFO implements java.io.Serializable {
	private java.lang.String _product_id;
	private java.lang.String _report_id;

	public REPORTINFO() {
		super();
	}

	public java.lang.String getProduct_id() {
		return this._product_id;
	}

	public java.lang.String getReport_id() {
		return this._report_id;
	}

	/**
	 * A ValidationException means false; anything else thrown by validate propagates.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Writer output; ValidationException is declared because Castor may reject the object while
	 * marshalling.
	 */
	public void marshal(java.io.Writer out) throws MarshalException,
			ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
			MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	public void setProduct_id(java.lang.String product_id) {
		this._product_id = product_id;
	}

	public void setReport_id(java.lang.String report_id) {
		this._report_id = report_id;
	}

	public static REPORTINFO unmarshalREPORTINFO(
			java.io.Reader reader) throws MarshalException, ValidationException {
		return (REPORTINFO) Unmarshaller.unmarshal(REPORTINFO.class, reader);
	}

	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
