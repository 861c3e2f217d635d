/*
 * Keeps the order lines in a Vector in the order they were added, allowing duplicates and nulls.
 * It gives indexed and whole-array access and reads and writes the list as XML through Castor.
 */
package com.norleren.xmlforms.data;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Castor-mapped list of the lines of a purchase order.
 */
public class Items implements java.io.Serializable {
	private java.util.Vector _itemList = new java.util.Vector();

	public Items() {
		super();
	}

	public void addItem(Item vItem) {
		this._itemList.addElement(vItem);
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException when index is negative or not below getItemCount.
	 */
	public Item getItem(int index) {
		return (Item) this._itemList.elementAt(index);
	}

	/**
	 * Builds a new array on each call, so changing the array does not change the list; the Item
	 * objects in it are shared.
	 */
	public Item[] getItem() {
		return (Item[]) this._itemList.toArray(new Item[0]);
	}

	public int getItemCount() {
		return this._itemList.size();
	}

	public void removeAllItem() {
		this._itemList.removeAllElements();
	}

	/**
	 * Replaces an existing line only. Index must be below getItemCount, so this cannot append;
	 * addItem does that.
	 */
	public void setItem(int index, Item vItem) {
		this._itemList.setElementAt(vItem, index);
	}

	/**
	 * Clears the list before reading the array, so a null array throws NullPointerException after
	 * the old lines are already gone.
	 */
	public void setItem(Item[] itemArray) {
		this._itemList.removeAllElements();
		for (int i = 0; i < itemArray.length; i++) {
			this._itemList.addElement(itemArray[i]);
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

	public static com.norleren.xmlforms.data.Items unmarshalItems(
			java.io.Reader reader) throws MarshalException, ValidationException {
		return (com.norleren.xmlforms.data.Items) Unmarshaller.unmarshal(
				com.norleren.xmlforms.data.Items.class, reader);
	}

	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
