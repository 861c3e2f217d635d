/*
 * Keeps a product's funds in a Vector in the order they were added, allowing duplicates and nulls.
 * It gives indexed and whole-array access and reads and writes the list as XML through Castor.
 */
package com.stuarthack.data;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Castor-mapped list of the funds of a product.
 */
public class Funds implements java.io.Serializable {
	private java.util.Vector _fundList = new java.util.Vector();

	public Funds() {
		super();
	}

	public void addFund(Fund vFund) {
		this._fundList.addElement(vFund);
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for an index below zero or at or above getFundCount.
	 */
	public Fund getFund(int index) {
		return (Fund) this._fundList.elementAt(index);
	}

	/**
	 * Each call builds a new array: with two funds it returns a two-element array holding the same
	 * Fund objects as the list.
	 */
	public Fund[] getFund() {
		return (Fund[]) this._fundList.toArray(new Fund[0]);
	}

	public int getFundCount() {
		return this._fundList.size();
	}

	public void removeAllFund() {
		this._fundList.removeAllElements();
	}

	/**
	 * Overwrites an existing slot and cannot append; index must be below getFundCount.
	 */
	public void setFund(int index, Fund vFund) {
		this._fundList.setElementAt(vFund, index);
	}

	/**
	 * The list is cleared first, so passing null empties the list and then throws
	 * NullPointerException.
	 */
	public void setFund(Fund[] fundArray) {
		this._fundList.removeAllElements();
		for (int i = 0; i < fundArray.length; i++) {
			this._fundList.addElement(fundArray[i]);
		}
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

	public static com.stuarthack.data.Funds unmarshalFunds(
			java.io.Reader reader) throws MarshalException, ValidationException {
		return (com.stuarthack.data.Funds) Unmarshaller.unmarshal(
				com.stuarthack.data.Funds.class, reader);
	}

	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
