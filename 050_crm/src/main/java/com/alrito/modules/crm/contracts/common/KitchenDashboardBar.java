/*
 * One bar inside a KitchenDashboardBarGroup, holding arLabel and enLabel text, a value with its
 * format string, a tone, and the previous figures beside a delta. The class only stores numbers:
 * it computes none of percentage, previousPercentage or deltaPercentage from the other fields.
 */
package com.alrito.modules.crm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class KitchenDashboardBar implements Serializable {

	private String arLabel;
	private String enLabel;
	/**
	 * Every numeric field here is a primitive double, so an unset one reads as 0.0 and can never
	 * be null. A missing value and a real zero therefore look the same, unlike
	 * KitchenDashboardKpi, whose deltaPercentage is a nullable Double.
	 */
	private double value;
	private String valueFormat;
	private double percentage;
	private String tone;
	private String avatarInitials;
	private double previousValue;
	private double previousPercentage;
	/**
	 * Stored as given; nothing here checks it against value and previousValue.
	 */
	private double deltaPercentage;

	public String getArLabel() {
		return arLabel;
	}

	public void setArLabel(String arLabel) {
		this.arLabel = arLabel;
	}

	public String getEnLabel() {
		return enLabel;
	}

	public void setEnLabel(String enLabel) {
		this.enLabel = enLabel;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public String getValueFormat() {
		return valueFormat;
	}

	public void setValueFormat(String valueFormat) {
		this.valueFormat = valueFormat;
	}

	public double getPercentage() {
		return percentage;
	}

	public void setPercentage(double percentage) {
		this.percentage = percentage;
	}

	public String getTone() {
		return tone;
	}

	public void setTone(String tone) {
		this.tone = tone;
	}

	public String getAvatarInitials() {
		return avatarInitials;
	}

	public void setAvatarInitials(String avatarInitials) {
		this.avatarInitials = avatarInitials;
	}

	public double getPreviousValue() {
		return previousValue;
	}

	public void setPreviousValue(double previousValue) {
		this.previousValue = previousValue;
	}

	public double getPreviousPercentage() {
		return previousPercentage;
	}

	public void setPreviousPercentage(double previousPercentage) {
		this.previousPercentage = previousPercentage;
	}

	public double getDeltaPercentage() {
		return deltaPercentage;
	}

	public void setDeltaPercentage(double deltaPercentage) {
		this.deltaPercentage = deltaPercentage;
	}

}
