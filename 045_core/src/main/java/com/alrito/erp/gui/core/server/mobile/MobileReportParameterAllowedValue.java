/*
 * Serializable allowed value of a report parameter. It is either filled through setters or
 * converted from an AllowedValue, with both titles resolved at construction.
 */
package com.alrito.erp.gui.core.server.mobile;

import java.io.Serializable;

import com.alrito.common.constants.Language;
import com.alrito.common.criteria.AllowedValue;
import com.alrito.common.utils.translation.TranslationUtil;

/**
 * One allowed value of a report parameter: its id, value and titles in both languages.
 */
public class MobileReportParameterAllowedValue implements Serializable {

	private String id;
	private Object value;
	private String arabicTitle;
	private String englishTitle;

	/**
	 * A no-argument constructor is kept alongside the converting one, so the object can also be
	 * built empty and filled through its setters.
	 */
	public MobileReportParameterAllowedValue() {
	}

	/**
	 * Copies id and value, then translates the same AllowedValue twice with a null second
	 * argument, once for Arabic and once for English. The value must not be null, and the titles
	 * are fixed at this point rather than re-read later.
	 */
	public MobileReportParameterAllowedValue(AllowedValue value) {
		this.id = value.getId();
		this.value = value.getValue();
		this.arabicTitle = TranslationUtil.translateTitledId(value, null, Language.Arabic);
		this.englishTitle = TranslationUtil.translateTitledId(value, null, Language.English);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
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
}
