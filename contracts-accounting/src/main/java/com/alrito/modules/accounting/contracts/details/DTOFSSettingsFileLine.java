/*
 * Holds one line of a statement settings file: a code, a level, descriptions in two languages,
 * three equation texts, two equation-type strings and a selection flag. Every value except the
 * flag is a plain String, and nothing here parses, validates or evaluates the equations. The
 * getter names set the XML element names under property access, so renaming a getter changes the
 * bound name.
 */
package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFSSettingsFileLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.lang.String arabicDescription;
	/**
	 * balanceMovEquationType and drCrEquationType are free text; no set of allowed values is
	 * enforced here.
	 */
	private java.lang.String balanceMovEquationType;
	private java.lang.String code;
	private java.lang.String drCrEquationType;
	private java.lang.String englishDescription;
	/**
	 * level is stored as text, so comparing levels as Strings orders "10" before "9".
	 */
	private java.lang.String level;
	/**
	 * The double n in openningEquation follows into the getter getOpenningEquation and so into the
	 * XML property name. Correcting the spelling in only one place would stop the element from
	 * binding.
	 */
	private java.lang.String openningEquation;
	/**
	 * selected is a Boolean that may be null. Test it with Boolean.TRUE.equals to avoid a
	 * NullPointerException on unboxing.
	 */
	private java.lang.Boolean selected;
	private java.lang.String totalsEquation;

	public java.lang.String getArabicDescription() {
		return arabicDescription;
	}

	public void setArabicDescription(java.lang.String arabicDescription) {
		this.arabicDescription = arabicDescription;
	}

	public java.lang.String getBalanceMovEquationType() {
		return balanceMovEquationType;
	}

	public void setBalanceMovEquationType(java.lang.String balanceMovEquationType) {
		this.balanceMovEquationType = balanceMovEquationType;
	}

	public java.lang.String getCode() {
		return code;
	}

	public void setCode(java.lang.String code) {
		this.code = code;
	}

	public java.lang.String getDrCrEquationType() {
		return drCrEquationType;
	}

	public void setDrCrEquationType(java.lang.String drCrEquationType) {
		this.drCrEquationType = drCrEquationType;
	}

	public java.lang.String getEnglishDescription() {
		return englishDescription;
	}

	public void setEnglishDescription(java.lang.String englishDescription) {
		this.englishDescription = englishDescription;
	}

	public java.lang.String getLevel() {
		return level;
	}

	public void setLevel(java.lang.String level) {
		this.level = level;
	}

	public java.lang.String getOpenningEquation() {
		return openningEquation;
	}

	public void setOpenningEquation(java.lang.String openningEquation) {
		this.openningEquation = openningEquation;
	}

	public java.lang.Boolean getSelected() {
		return selected;
	}

	public void setSelected(java.lang.Boolean selected) {
		this.selected = selected;
	}

	public java.lang.String getTotalsEquation() {
		return totalsEquation;
	}

	public void setTotalsEquation(java.lang.String totalsEquation) {
		this.totalsEquation = totalsEquation;
	}
}
