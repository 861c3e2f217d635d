/*
 * Groups ten color settings of a display theme, each stored as an EntityReferenceData reference
 * rather than as a color value. It has no logic: because the access type is PROPERTY, JAXB
 * marshals it through the getter and setter pairs, and Java serialization carries the same fields.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOColorTheme implements Serializable {

	/**
	 * Every color starts null and no getter substitutes a default, so a theme that leaves one
	 * unset hands null to whatever reads it; no color falls back to another.
	 */
	private EntityReferenceData fontColor;
	private EntityReferenceData fontHeaderColor;
	private EntityReferenceData fontLabelColor;
	private EntityReferenceData fontMenuColor;
	private EntityReferenceData iconsColor;
	/**
	 * The three background levels, primary, secondary and third, are separate fields rather than a
	 * list, so adding a fourth level needs a new field and a new accessor pair.
	 */
	private EntityReferenceData primaryBackgroundColor;
	private EntityReferenceData primaryColor;
	private EntityReferenceData secondaryBackgroundColor;
	private EntityReferenceData thirdBackgroundColor;
	/**
	 * The warning color is set and read like the others; nothing here ties it to primaryColor or
	 * to any other entry.
	 */
	private EntityReferenceData warningColor;

	public EntityReferenceData getFontColor() {
		return fontColor;
	}

	public void setFontColor(EntityReferenceData fontColor) {
		this.fontColor = fontColor;
	}

	public EntityReferenceData getFontHeaderColor() {
		return fontHeaderColor;
	}

	public void setFontHeaderColor(EntityReferenceData fontHeaderColor) {
		this.fontHeaderColor = fontHeaderColor;
	}

	public EntityReferenceData getFontLabelColor() {
		return fontLabelColor;
	}

	public void setFontLabelColor(EntityReferenceData fontLabelColor) {
		this.fontLabelColor = fontLabelColor;
	}

	public EntityReferenceData getFontMenuColor() {
		return fontMenuColor;
	}

	public void setFontMenuColor(EntityReferenceData fontMenuColor) {
		this.fontMenuColor = fontMenuColor;
	}

	public EntityReferenceData getIconsColor() {
		return iconsColor;
	}

	public void setIconsColor(EntityReferenceData iconsColor) {
		this.iconsColor = iconsColor;
	}

	public EntityReferenceData getPrimaryBackgroundColor() {
		return primaryBackgroundColor;
	}

	public void setPrimaryBackgroundColor(EntityReferenceData primaryBackgroundColor) {
		this.primaryBackgroundColor = primaryBackgroundColor;
	}

	public EntityReferenceData getPrimaryColor() {
		return primaryColor;
	}

	public void setPrimaryColor(EntityReferenceData primaryColor) {
		this.primaryColor = primaryColor;
	}

	public EntityReferenceData getSecondaryBackgroundColor() {
		return secondaryBackgroundColor;
	}

	public void setSecondaryBackgroundColor(EntityReferenceData secondaryBackgroundColor) {
		this.secondaryBackgroundColor = secondaryBackgroundColor;
	}

	public EntityReferenceData getThirdBackgroundColor() {
		return thirdBackgroundColor;
	}

	public void setThirdBackgroundColor(EntityReferenceData thirdBackgroundColor) {
		this.thirdBackgroundColor = thirdBackgroundColor;
	}

	public EntityReferenceData getWarningColor() {
		return warningColor;
	}

	public void setWarningColor(EntityReferenceData warningColor) {
		this.warningColor = warningColor;
	}
}
