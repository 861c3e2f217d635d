/*
 * Holds the six text fields of one order line and moves them to and from XML through Castor. Every
 * value, price and quantity included, is a String kept exactly as set, so nothing here parses
 * numbers.
 */
package com.norleren.xmlforms.data;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Castor-mapped line of a purchase order.
 */
public class Item implements java.io.Serializable {
	/**
	 * All six fields start null on a plain new Item; ItemHelper.init sets each one to an empty
	 * string.
	 */
	private java.lang.String _partNum;
	private java.lang.String _productName;
	private java.lang.String _quantity;
	private java.lang.String _USPrice;
	private java.lang.String _shipDate;
	private java.lang.String _comment;

	public Item() {
		super();
	}

	public java.lang.String getPartNum() {
		return this._partNum;
	}

	public void setPartNum(java.lang.String partNum) {
		this._partNum = partNum;
	}

	public java.lang.String getProductName() {
		return this._productName;
	}

	public void setProductName(java.lang.String productName) {
		this._productName = productName;
	}

	/**
	 * Quantity is text: setQuantity("12") stores "12", and a value such as "twelve" is stored
	 * unchanged as well.
	 */
	public java.lang.String getQuantity() {
		return this._quantity;
	}

	public void setQuantity(java.lang.String quantity) {
		this._quantity = quantity;
	}

	public java.lang.String getUSPrice() {
		return this._USPrice;
	}

	public void setUSPrice(java.lang.String USPrice) {
		this._USPrice = USPrice;
	}

	public java.lang.String getShipDate() {
		return this._shipDate;
	}

	public void setShipDate(java.lang.String shipDate) {
		this._shipDate = shipDate;
	}

	public java.lang.String getComment() {
		return this._comment;
	}

	public void setComment(java.lang.String comment) {
		this._comment = comment;
	}

	/**
	 * Returns false only when validate throws ValidationException; other exceptions pass through.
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
	 * Writes this line as XML to the writer through Castor's static Marshaller. The ContentHandler
	 * overload below sends the same object as SAX events instead of text.
	 */
	public void marshal(java.io.Writer out) throws MarshalException,
			ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
			MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	public static com.norleren.xmlforms.data.Item unmarshalItem(
			java.io.Reader reader) throws MarshalException, ValidationException {
		return (com.norleren.xmlforms.data.Item) Unmarshaller.unmarshal(
				com.norleren.xmlforms.data.Item.class, reader);
	}

	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
