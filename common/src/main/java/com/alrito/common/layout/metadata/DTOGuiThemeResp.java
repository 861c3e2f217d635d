/*
 * Fields are filled through chained methods named after each field; each assigns its field and
 * returns the same instance. For example, new DTOGuiThemeResp().code(c).css(s) sets two fields on
 * one object. Values are read back through get methods, and there are no setX methods.
 */
package com.alrito.common.layout.metadata;

import java.io.Serializable;

/** A GUI colour theme: its code, names and style sheet. */
public class DTOGuiThemeResp implements Serializable {

	/**
	 * A fixed serial version, so serialized forms read back as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String code;
	private String name1;
	private String name2;
	private String css;
	private String primaryColor;
	private String warningColor;
	private String secondaryColor;
	private String whiteColor;

	public DTOGuiThemeResp css(String css) {
		this.css = css;
		return this;
	}

	public DTOGuiThemeResp code(String code) {
		this.code = code;
		return this;
	}

	public DTOGuiThemeResp name1(String name1) {
		this.name1 = name1;
		return this;
	}

	public DTOGuiThemeResp name2(String name2) {
		this.name2 = name2;
		return this;
	}

	public String getCode() {
		return code;
	}

	public String getName1() {
		return name1;
	}

	public String getName2() {
		return name2;
	}

	public String getCss() {
		return css;
	}

	/**
	 * Colours are kept as plain strings with no format check, as are the other three colours.
	 */
	public DTOGuiThemeResp primaryColor(String primaryColor) {
		this.primaryColor = primaryColor;
		return this;
	}

	public String getPrimaryColor() {
		return primaryColor;
	}

	public DTOGuiThemeResp warningColor(String warningColor) {
		this.warningColor = warningColor;
		return this;
	}

	public String getWarningColor() {
		return warningColor;
	}

	public DTOGuiThemeResp secondaryColor(String secondaryColor) {
		this.secondaryColor = secondaryColor;
		return this;
	}

	public String getSecondaryColor() {
		return secondaryColor;
	}

	public DTOGuiThemeResp whiteColor(String whiteColor) {
		this.whiteColor = whiteColor;
		return this;
	}

	public String getWhiteColor() {
		return whiteColor;
	}
}
