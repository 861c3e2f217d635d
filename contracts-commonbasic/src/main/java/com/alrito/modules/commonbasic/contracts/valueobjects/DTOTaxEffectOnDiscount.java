/*
 * Holds four independent Boolean flags, considerTax1 to considerTax4, as a JAXB-bindable,
 * Serializable value object whose getter and setter pairs are the bound properties; no method
 * reads one flag to set another.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOTaxEffectOnDiscount implements Serializable {

	/**
	 * Each flag is boxed, so it is null until set, and unboxing a null flag into a boolean throws
	 * NullPointerException.
	 */
	private Boolean considerTax1;
	private Boolean considerTax2;
	private Boolean considerTax3;
	private Boolean considerTax4;

	public Boolean getConsiderTax1() {
		return considerTax1;
	}

	public void setConsiderTax1(Boolean considerTax1) {
		this.considerTax1 = considerTax1;
	}

	public Boolean getConsiderTax2() {
		return considerTax2;
	}

	public void setConsiderTax2(Boolean considerTax2) {
		this.considerTax2 = considerTax2;
	}

	public Boolean getConsiderTax3() {
		return considerTax3;
	}

	public void setConsiderTax3(Boolean considerTax3) {
		this.considerTax3 = considerTax3;
	}

	public Boolean getConsiderTax4() {
		return considerTax4;
	}

	public void setConsiderTax4(Boolean considerTax4) {
		this.considerTax4 = considerTax4;
	}
}
