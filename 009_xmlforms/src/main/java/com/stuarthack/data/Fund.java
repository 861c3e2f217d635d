/*
 * Holds one fund's ten text fields and reads and writes them as XML through Castor. Every field is
 * a String kept as set, the two is_ flags included, so a value such as "Y" or "true" is not
 * interpreted here and callers must agree on its form.
 */
package com.stuarthack.data;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Castor-mapped fund of a product, one line of the funds CSV file.
 */
public class Fund implements java.io.Serializable {
	/**
	 * All ten fields start null on a new Fund; each setter replaces the reference with no trimming
	 * or checks.
	 */
	private java.lang.String _f1_name;
	private java.lang.String _f2_objective;
	private java.lang.String _f3_manager;
	private java.lang.String _f4_is_core;
	private java.lang.String _f5_trade_rest;
	private java.lang.String _f6_phone;
	private java.lang.String _f7_web;
	private java.lang.String _f8_qsip;
	private java.lang.String _f9_share_class;
	private java.lang.String _f12_is_default;

	public Fund() {
		super();
	}

	public java.lang.String getF1_name() {
		return this._f1_name;
	}

	public void setF1_name(java.lang.String f1_name) {
		this._f1_name = f1_name;
	}

	public java.lang.String getF2_objective() {
		return this._f2_objective;
	}

	public void setF2_objective(java.lang.String f2_objective) {
		this._f2_objective = f2_objective;
	}

	public java.lang.String getF3_manager() {
		return this._f3_manager;
	}

	public void setF3_manager(java.lang.String f3_manager) {
		this._f3_manager = f3_manager;
	}

	/**
	 * Returns the core flag as the raw string that was set; for example, "Y" stays "Y" and no
	 * boolean is derived.
	 */
	public java.lang.String getF4_is_core() {
		return this._f4_is_core;
	}

	public void setF4_is_core(java.lang.String f4_is_core) {
		this._f4_is_core = f4_is_core;
	}

	public java.lang.String getF5_trade_rest() {
		return this._f5_trade_rest;
	}

	public void setF5_trade_rest(java.lang.String f5_trade_rest) {
		this._f5_trade_rest = f5_trade_rest;
	}

	public java.lang.String getF6_phone() {
		return this._f6_phone;
	}

	public void setF6_phone(java.lang.String f6_phone) {
		this._f6_phone = f6_phone;
	}

	public java.lang.String getF7_web() {
		return this._f7_web;
	}

	public void setF7_web(java.lang.String f7_web) {
		this._f7_web = f7_web;
	}

	public java.lang.String getF8_qsip() {
		return this._f8_qsip;
	}

	public void setF8_qsip(java.lang.String f8_qsip) {
		this._f8_qsip = f8_qsip;
	}

	public java.lang.String getF9_share_class() {
		return this._f9_share_class;
	}

	public void setF9_share_class(java.lang.String f9_share_class) {
		this._f9_share_class = f9_share_class;
	}

	/**
	 * Like the core flag, the default flag is stored and returned as raw text.
	 */
	public java.lang.String getF12_is_default() {
		return this._f12_is_default;
	}

	public void setF12_is_default(java.lang.String f12_is_default) {
		this._f12_is_default = f12_is_default;
	}

	/**
	 * Only ValidationException becomes false; other exceptions from validate reach the caller.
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
	 * Writes this fund as XML to the writer through Castor's static Marshaller. The overload below
	 * feeds a SAX ContentHandler instead.
	 */
	public void marshal(java.io.Writer out) throws MarshalException,
			ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
			MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Reads one fund from the reader with Castor's Unmarshaller, which returns Object, hence the
	 * cast.
	 */
	public static com.stuarthack.data.Fund unmarshalFund(
			java.io.Reader reader) throws MarshalException, ValidationException {
		return (com.stuarthack.data.Fund) Unmarshaller.unmarshal(
				com.stuarthack.data.Fund.class, reader);
	}

	/**
	 * A new Castor Validator is made on each call; it throws ValidationException when this fund
	 * fails the check.
	 */
	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
