/*
 * Wraps one Sponsor for the sponsor form and reads and writes the whole form as XML through
 * Castor. A plain new FORMBEAN has a null sponsor, while FORMBEANHelper.initNew gives it a new
 * one.
 */
package com.stuarthack.data;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Castor-mapped model of the sponsor form.
 */
public class FORMBEAN implements java.io.Serializable {
	private Sponsor _sponsor;

	public FORMBEAN() {
		super();
	}

	public Sponsor getSponsor() {
		return this._sponsor;
	}

	/**
	 * Stores the given reference without copying, so later changes made through that Sponsor show
	 * up in this form; null is accepted.
	 */
	public void setSponsor(Sponsor sponsor) {
		this._sponsor = sponsor;
	}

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

	public static com.stuarthack.data.FORMBEAN unmarshalFORMBEAN(
			java.io.Reader reader) throws MarshalException, ValidationException {
		return (com.stuarthack.data.FORMBEAN) Unmarshaller.unmarshal(
				com.stuarthack.data.FORMBEAN.class, reader);
	}

	/**
	 * Builds a new Castor Validator on each call and throws ValidationException when this form
	 * fails its check.
	 */
	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
