/*
 * Castor-bound bean holding two strings, level and text, that is written to and read from XML.
 * Callers fill it through setters, then marshal it to a Writer or a SAX ContentHandler, and
 * unmarshalMESSAGE rebuilds one from a Reader. validate runs Castor's Validator on the current
 * field values, and isValid reports the same check as a boolean.
 */
package com.norleren.xmlforms.data;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

public class MESSAGE implements java.io.Serializable {
	private java.lang.String _level;
	private java.lang.String _text;

	public MESSAGE() {
		super();
	}

	public java.lang.String getLevel() {
		return this._level;
	}

	public java.lang.String getText() {
		return this._text;
	}

	/**
	 * Returns false instead of throwing when validate fails; any other exception still reaches the
	 * caller.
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

	public void setLevel(java.lang.String level) {
		this._level = level;
	}

	public void setText(java.lang.String text) {
		this._text = text;
	}

	/**
	 * Static factory; the cast is needed because Unmarshaller.unmarshal returns Object.
	 */
	public static com.norleren.xmlforms.data.MESSAGE unmarshalMESSAGE(
			java.io.Reader reader) throws MarshalException, ValidationException {
		return (com.norleren.xmlforms.data.MESSAGE) Unmarshaller.unmarshal(
				com.norleren.xmlforms.data.MESSAGE.class, reader);
	}

	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
