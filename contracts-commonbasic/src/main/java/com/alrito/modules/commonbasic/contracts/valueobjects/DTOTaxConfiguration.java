/*
 * Describes the treatment of four numbered tax slots. Each slot has the same six settings, and
 * there are four price-includes-tax flags. The twenty Boolean fields start as false and the eight
 * String fields start as null. A fresh instance therefore reads false from every flag getter, for
 * example getTax3IsValue(), and null for every apply type and location. Setters accept null, after
 * which the matching getter returns null instead of the default.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOTaxConfiguration implements Serializable {

	/**
	 * Unlike priceIncludesTax2 to priceIncludesTax4, this name carries no digit. A property name
	 * built as prefix plus number does not reach it; its XML element is priceIncludesTax.
	 */
	private Boolean priceIncludesTax = false;
	private Boolean priceIncludesTax2 = false;
	private Boolean priceIncludesTax3 = false;
	private Boolean priceIncludesTax4 = false;
	/**
	 * A free string with no default. Nothing here checks it against allowed values, so null and
	 * any text are both kept.
	 */
	private String tax1ApplyType;
	/**
	 * Initialized to false, so reading it on a new object gives false, not null; only an explicit
	 * setTax1IsDiscount(null) makes it null.
	 */
	private Boolean tax1IsDiscount = false;
	private Boolean tax1IsValue = false;
	/**
	 * Another free string with a null default; location values are neither validated nor
	 * normalized here.
	 */
	private String tax1Location;
	/**
	 * Same false default as the other flags; the tax2 to tax4 groups below repeat these six
	 * settings unchanged.
	 */
	private Boolean tax1NotIncludedInTotal = false;
	private Boolean tax1ValueIsForTotal = false;
	private String tax2ApplyType;
	private Boolean tax2IsDiscount = false;
	private Boolean tax2IsValue = false;
	private String tax2Location;
	private Boolean tax2NotIncludedInTotal = false;
	private Boolean tax2ValueIsForTotal = false;
	private String tax3ApplyType;
	private Boolean tax3IsDiscount = false;
	private Boolean tax3IsValue = false;
	private String tax3Location;
	private Boolean tax3NotIncludedInTotal = false;
	private Boolean tax3ValueIsForTotal = false;
	private String tax4ApplyType;
	private Boolean tax4IsDiscount = false;
	private Boolean tax4IsValue = false;
	private String tax4Location;
	private Boolean tax4NotIncludedInTotal = false;
	private Boolean tax4ValueIsForTotal = false;

	/**
	 * Getters return the wrapper itself. Because these are Boolean, not boolean, JavaBeans and
	 * JAXB recognize them through the get prefix. Unboxing a value that its setter set to null
	 * throws NullPointerException.
	 */
	public Boolean getPriceIncludesTax() {
		return priceIncludesTax;
	}

	public void setPriceIncludesTax(Boolean priceIncludesTax) {
		this.priceIncludesTax = priceIncludesTax;
	}

	public Boolean getPriceIncludesTax2() {
		return priceIncludesTax2;
	}

	public void setPriceIncludesTax2(Boolean priceIncludesTax2) {
		this.priceIncludesTax2 = priceIncludesTax2;
	}

	public Boolean getPriceIncludesTax3() {
		return priceIncludesTax3;
	}

	public void setPriceIncludesTax3(Boolean priceIncludesTax3) {
		this.priceIncludesTax3 = priceIncludesTax3;
	}

	public Boolean getPriceIncludesTax4() {
		return priceIncludesTax4;
	}

	public void setPriceIncludesTax4(Boolean priceIncludesTax4) {
		this.priceIncludesTax4 = priceIncludesTax4;
	}

	public String getTax1ApplyType() {
		return tax1ApplyType;
	}

	public void setTax1ApplyType(String tax1ApplyType) {
		this.tax1ApplyType = tax1ApplyType;
	}

	public Boolean getTax1IsDiscount() {
		return tax1IsDiscount;
	}

	public void setTax1IsDiscount(Boolean tax1IsDiscount) {
		this.tax1IsDiscount = tax1IsDiscount;
	}

	public Boolean getTax1IsValue() {
		return tax1IsValue;
	}

	public void setTax1IsValue(Boolean tax1IsValue) {
		this.tax1IsValue = tax1IsValue;
	}

	public String getTax1Location() {
		return tax1Location;
	}

	public void setTax1Location(String tax1Location) {
		this.tax1Location = tax1Location;
	}

	public Boolean getTax1NotIncludedInTotal() {
		return tax1NotIncludedInTotal;
	}

	public void setTax1NotIncludedInTotal(Boolean tax1NotIncludedInTotal) {
		this.tax1NotIncludedInTotal = tax1NotIncludedInTotal;
	}

	public Boolean getTax1ValueIsForTotal() {
		return tax1ValueIsForTotal;
	}

	public void setTax1ValueIsForTotal(Boolean tax1ValueIsForTotal) {
		this.tax1ValueIsForTotal = tax1ValueIsForTotal;
	}

	public String getTax2ApplyType() {
		return tax2ApplyType;
	}

	public void setTax2ApplyType(String tax2ApplyType) {
		this.tax2ApplyType = tax2ApplyType;
	}

	public Boolean getTax2IsDiscount() {
		return tax2IsDiscount;
	}

	public void setTax2IsDiscount(Boolean tax2IsDiscount) {
		this.tax2IsDiscount = tax2IsDiscount;
	}

	public Boolean getTax2IsValue() {
		return tax2IsValue;
	}

	public void setTax2IsValue(Boolean tax2IsValue) {
		this.tax2IsValue = tax2IsValue;
	}

	public String getTax2Location() {
		return tax2Location;
	}

	public void setTax2Location(String tax2Location) {
		this.tax2Location = tax2Location;
	}

	public Boolean getTax2NotIncludedInTotal() {
		return tax2NotIncludedInTotal;
	}

	public void setTax2NotIncludedInTotal(Boolean tax2NotIncludedInTotal) {
		this.tax2NotIncludedInTotal = tax2NotIncludedInTotal;
	}

	public Boolean getTax2ValueIsForTotal() {
		return tax2ValueIsForTotal;
	}

	public void setTax2ValueIsForTotal(Boolean tax2ValueIsForTotal) {
		this.tax2ValueIsForTotal = tax2ValueIsForTotal;
	}

	public String getTax3ApplyType() {
		return tax3ApplyType;
	}

	public void setTax3ApplyType(String tax3ApplyType) {
		this.tax3ApplyType = tax3ApplyType;
	}

	public Boolean getTax3IsDiscount() {
		return tax3IsDiscount;
	}

	public void setTax3IsDiscount(Boolean tax3IsDiscount) {
		this.tax3IsDiscount = tax3IsDiscount;
	}

	public Boolean getTax3IsValue() {
		return tax3IsValue;
	}

	public void setTax3IsValue(Boolean tax3IsValue) {
		this.tax3IsValue = tax3IsValue;
	}

	public String getTax3Location() {
		return tax3Location;
	}

	public void setTax3Location(String tax3Location) {
		this.tax3Location = tax3Location;
	}

	public Boolean getTax3NotIncludedInTotal() {
		return tax3NotIncludedInTotal;
	}

	public void setTax3NotIncludedInTotal(Boolean tax3NotIncludedInTotal) {
		this.tax3NotIncludedInTotal = tax3NotIncludedInTotal;
	}

	public Boolean getTax3ValueIsForTotal() {
		return tax3ValueIsForTotal;
	}

	public void setTax3ValueIsForTotal(Boolean tax3ValueIsForTotal) {
		this.tax3ValueIsForTotal = tax3ValueIsForTotal;
	}

	public String getTax4ApplyType() {
		return tax4ApplyType;
	}

	public void setTax4ApplyType(String tax4ApplyType) {
		this.tax4ApplyType = tax4ApplyType;
	}

	public Boolean getTax4IsDiscount() {
		return tax4IsDiscount;
	}

	public void setTax4IsDiscount(Boolean tax4IsDiscount) {
		this.tax4IsDiscount = tax4IsDiscount;
	}

	public Boolean getTax4IsValue() {
		return tax4IsValue;
	}

	public void setTax4IsValue(Boolean tax4IsValue) {
		this.tax4IsValue = tax4IsValue;
	}

	public String getTax4Location() {
		return tax4Location;
	}

	public void setTax4Location(String tax4Location) {
		this.tax4Location = tax4Location;
	}

	public Boolean getTax4NotIncludedInTotal() {
		return tax4NotIncludedInTotal;
	}

	public void setTax4NotIncludedInTotal(Boolean tax4NotIncludedInTotal) {
		this.tax4NotIncludedInTotal = tax4NotIncludedInTotal;
	}

	/**
	 * The last of the twenty Boolean getters. Like the rest, it returns false on a new object: new
	 * DTOTaxConfiguration().getTax4ValueIsForTotal() is false.
	 */
	public Boolean getTax4ValueIsForTotal() {
		return tax4ValueIsForTotal;
	}

	public void setTax4ValueIsForTotal(Boolean tax4ValueIsForTotal) {
		this.tax4ValueIsForTotal = tax4ValueIsForTotal;
	}
}
