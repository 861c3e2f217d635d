/*
 * Options object sent inside the SendRequest of describeCRMDevReleases; JAXB binds it through its
 * getter and setter pairs because access type is PROPERTY.
 */
package com.alrito.modules.crm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class CRMDevReleasesParams {

	private String prefix;
	/**
	 * Boxed Boolean, so an unset flag stays null rather than defaulting to false.
	 */
	private Boolean json;

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public Boolean getJson() {
		return json;
	}

	public void setJson(Boolean json) {
		this.json = json;
	}

}
