/*
 * Holds a product's Funds list and reads and writes it as XML through Castor. The funds field
 * stays null until setFunds runs, so getFunds returns null on a new Product.
 */
package com.stuarthack.data;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Castor-mapped product with its funds.
 */
public class Product implements java.io.Serializable {
	private Funds _funds;

	public Product() {
		super();
	}

	public Funds getFunds() {
		return this._funds;
	}

	/**
	 * Keeps the given Funds reference, so funds added to it afterwards also appear in this
	 * product.
	 */
	public void setFunds(Funds funds) {
		this._funds = funds;
	}

	/**
	 * Returns false only when validate throws ValidationException.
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

	public static com.stuarthack.data.Product unmarshalProduct(
			java.io.Reader reader) throws MarshalException, ValidationException {
		return (com.stuarthack.data.Product) Unmarshaller.unmarshal(
				com.stuarthack.data.Product.class, reader);
	}

	/**
	 * Each call creates a new Castor Validator and runs it on this product.
	 */
	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
