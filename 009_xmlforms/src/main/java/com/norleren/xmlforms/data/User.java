/*
 * Castor-bound bean for a user record: five strings (user id, name, role, path, client id) plus
 * one nested REPORTINFO. Setters fill it, marshal writes it to a Writer or SAX ContentHandler, and
 * unmarshalUser rebuilds one from a Reader. validate runs Castor's Validator and isValid reports
 * that outcome as a boolean.
 */
package com.norleren.xmlforms.data;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

public class User implements java.io.Serializable {
	private java.lang.String _user_id;
	private java.lang.String _name;
	private java.lang.String _role;
	private java.lang.String _path;
	private java.lang.String _client_id;

	/**
	 * Held by reference; getREPORTINFO returns this same instance, so changes made through it
	 * alter this User.
	 */
	private REPORTINFO _REPORTINFO;

	public User() {
		super();
	}

	public java.lang.String getClient_id() {
		return this._client_id;
	}

	public java.lang.String getName() {
		return this._name;
	}

	public java.lang.String getPath() {
		return this._path;
	}

	public REPORTINFO getREPORTINFO() {
		return this._REPORTINFO;
	}

	public java.lang.String getRole() {
		return this._role;
	}

	public java.lang.String getUser_id() {
		return this._user_id;
	}

	/**
	 * Returns false only for ValidationException; other exceptions propagate.
	 */
	public boolean isValid() {
		try {
			this.validate();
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

	public void setClient_id(java.lang.String client_id) {
		this._client_id = client_id;
	}

	public void setName(java.lang.String name) {
		this._name = name;
	}

	public void setPath(java.lang.String path) {
		this._path = path;
	}

	public void setREPORTINFO(REPORTINFO REPORTINFO) {
		this._REPORTINFO = REPORTINFO;
	}

	public void setRole(java.lang.String role) {
		this._role = role;
	}

	public void setUser_id(java.lang.String user_id) {
		this._user_id = user_id;
	}

	/**
	 * Static factory; the cast is needed because Unmarshaller.unmarshal returns Object.
	 */
	public static User unmarshalUser(java.io.Reader reader)
			throws MarshalException, ValidationException {
		return (User) Unmarshaller.unmarshal(User.class, reader);
	}

	/**
	 * Builds a new Validator on each call, so no validation state is kept between calls.
	 */
	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
