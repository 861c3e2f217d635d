/*
 * Holds a user interface theme as a serializable, JAXB-bound master-file transfer object. It keeps
 * two DTOColorTheme values, one for dark and one for light, and three mode settings stored as
 * strings. It also holds references for the nav and side bar setting, extra CSS, font size and
 * quad layout, plus a Boolean for toolbar labels. Every field starts null and is reached only
 * through its get/set pair.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOColorTheme;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGUITheme extends MasterFileDTO implements Serializable {

	/**
	 * The dark and light themes are separate objects, so setting one leaves the other untouched.
	 * The getter returns the stored instance, so edits made to it show up here.
	 */
	private DTOColorTheme darkColorTheme;
	/**
	 * The mode fields are plain strings, and this class enforces no allowed values for them.
	 */
	private String darkMode;
	private EntityReferenceData darkNavBarAndSideBar;
	private String densityMode;
	private EntityReferenceData extraCSS;
	private EntityReferenceData fontSize;
	private String horizontalMode;
	private DTOColorTheme lightColorTheme;
	private EntityReferenceData quadLayout;
	/**
	 * A null value is distinct from false; callers that unbox it must handle null first.
	 */
	private Boolean showToolbarLabels;

	public DTOColorTheme getDarkColorTheme() {
		return darkColorTheme;
	}

	public void setDarkColorTheme(DTOColorTheme darkColorTheme) {
		this.darkColorTheme = darkColorTheme;
	}

	public String getDarkMode() {
		return darkMode;
	}

	public void setDarkMode(String darkMode) {
		this.darkMode = darkMode;
	}

	public EntityReferenceData getDarkNavBarAndSideBar() {
		return darkNavBarAndSideBar;
	}

	public void setDarkNavBarAndSideBar(EntityReferenceData darkNavBarAndSideBar) {
		this.darkNavBarAndSideBar = darkNavBarAndSideBar;
	}

	public String getDensityMode() {
		return densityMode;
	}

	public void setDensityMode(String densityMode) {
		this.densityMode = densityMode;
	}

	public EntityReferenceData getExtraCSS() {
		return extraCSS;
	}

	public void setExtraCSS(EntityReferenceData extraCSS) {
		this.extraCSS = extraCSS;
	}

	public EntityReferenceData getFontSize() {
		return fontSize;
	}

	public void setFontSize(EntityReferenceData fontSize) {
		this.fontSize = fontSize;
	}

	public String getHorizontalMode() {
		return horizontalMode;
	}

	public void setHorizontalMode(String horizontalMode) {
		this.horizontalMode = horizontalMode;
	}

	public DTOColorTheme getLightColorTheme() {
		return lightColorTheme;
	}

	public void setLightColorTheme(DTOColorTheme lightColorTheme) {
		this.lightColorTheme = lightColorTheme;
	}

	public EntityReferenceData getQuadLayout() {
		return quadLayout;
	}

	public void setQuadLayout(EntityReferenceData quadLayout) {
		this.quadLayout = quadLayout;
	}

	public Boolean getShowToolbarLabels() {
		return showToolbarLabels;
	}

	public void setShowToolbarLabels(Boolean showToolbarLabels) {
		this.showToolbarLabels = showToolbarLabels;
	}
}
