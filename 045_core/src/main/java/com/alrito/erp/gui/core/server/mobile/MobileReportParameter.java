/*
 * Serializable description of one report parameter for the mobile apps: its id, titles in two
 * languages, type strings, defaults, two flags and the list of values it allows.
 */
package com.alrito.erp.gui.core.server.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * A report question field as the mobile apps show it.
 */
public class MobileReportParameter implements Serializable {

	private String id;
	private String arabicTitle;
	private String englishTitle;
	private String type;
	private String referenceType;
	/**
	 * The default value and default criteria are typed as Object and passed through unchanged.
	 */
	private Object defaultValue;
	private Object defaultCriteria;
	/**
	 * required and list are primitive booleans, so they default to false and can never be null,
	 * unlike the Boolean flags elsewhere in these payloads.
	 */
	private boolean required;
	private boolean list;
	/**
	 * Allowed values are held as a list of MobileReportParameterAllowedValue, stored and returned
	 * by reference; the list may be null or empty.
	 */
	private List<MobileReportParameterAllowedValue> allowedValues;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getArabicTitle() {
		return arabicTitle;
	}

	public void setArabicTitle(String arabicTitle) {
		this.arabicTitle = arabicTitle;
	}

	public String getEnglishTitle() {
		return englishTitle;
	}

	public void setEnglishTitle(String englishTitle) {
		this.englishTitle = englishTitle;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	public Object getDefaultCriteria() {
		return defaultCriteria;
	}

	public void setDefaultCriteria(Object defaultCriteria) {
		this.defaultCriteria = defaultCriteria;
	}

	public boolean getRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public boolean getList() {
		return list;
	}

	public void setList(boolean list) {
		this.list = list;
	}

	public List<MobileReportParameterAllowedValue> getAllowedValues() {
		return allowedValues;
	}

	public void setAllowedValues(List<MobileReportParameterAllowedValue> allowedValues) {
		this.allowedValues = allowedValues;
	}
}
