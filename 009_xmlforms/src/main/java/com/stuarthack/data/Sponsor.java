/*
 * Holds a sponsor's trustee names in an ordered Vector and turns itself into XML and back through
 * Castor's static Marshaller and Unmarshaller. The indexed getters and setters work on slots that
 * already exist. The array forms copy the whole list in or out. validate runs Castor's Validator
 * over the bean, and isValid reports its outcome as a boolean.
 */
package com.stuarthack.data;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Castor-mapped plan sponsor with its list of trustee names.
 */
public class Sponsor implements java.io.Serializable {
	/**
	 * Raw Vector; only String values are ever added through this class, so the String casts in the
	 * getters hold.
	 */
	private java.util.Vector _f3_trustee_namesList = new java.util.Vector();

	public Sponsor() {
		super();
	}

	public void addF3_trustee_names(java.lang.String vF3_trustee_names) {
		this._f3_trustee_namesList.addElement(vF3_trustee_names);
	}

	public java.lang.String getF3_trustee_names(int index) {
		return (java.lang.String) this._f3_trustee_namesList.elementAt(index);
	}

	public java.lang.String[] getF3_trustee_names() {
		// Hands back a new array and never the Vector itself; an empty list gives a zero-length
		// array, not null.
		return (java.lang.String[]) this._f3_trustee_namesList.toArray(new java.lang.String[0]);
	}

	public int getF3_trustee_namesCount() {
		return this._f3_trustee_namesList.size();
	}

	public void removeAllF3_trustee_names() {
		this._f3_trustee_namesList.removeAllElements();
	}

	/**
	 * Replaces the name in an existing slot; an index past the last slot throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setF3_trustee_names(int index, java.lang.String vF3_trustee_names) {
		this._f3_trustee_namesList.setElementAt(vF3_trustee_names, index);
	}

	public void setF3_trustee_names(java.lang.String[] f3_trustee_namesArray) {
		// Clearing first makes the array replace the list rather than extend it; a null array
		// throws NullPointerException once the list is already empty.
		this._f3_trustee_namesList.removeAllElements();
		for (int i = 0; i < f3_trustee_namesArray.length; i++) {
			this._f3_trustee_namesList.addElement(f3_trustee_namesArray[i]);
		}
	}

	public boolean isValid() {
		try {
			// A ValidationException becomes false; any other exception from the validator still
			// propagates.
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

	public static com.stuarthack.data.Sponsor unmarshalSponsor(
			java.io.Reader reader) throws MarshalException, ValidationException {
		return (com.stuarthack.data.Sponsor) Unmarshaller.unmarshal(
				com.stuarthack.data.Sponsor.class, reader);
	}

	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
