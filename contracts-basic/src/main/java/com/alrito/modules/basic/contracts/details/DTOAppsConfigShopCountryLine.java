/*
 * The country is a plain String and the configuration is a whole DTOMobileShopCountryConfig
 * object. setConfig keeps the reference it receives, without copying it.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.basic.contracts.valueobjects.DTOMobileShopCountryConfig;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/** The shopping app's settings for one country (its code). */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAppsConfigShopCountryLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * As a complex object, config is marshalled by JAXB as a nested child element inside this
	 * line's element.
	 */
	private DTOMobileShopCountryConfig config;
	private String country;

	public DTOMobileShopCountryConfig getConfig() {
		return config;
	}

	public void setConfig(DTOMobileShopCountryConfig config) {
		this.config = config;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
