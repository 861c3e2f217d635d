/*
 * Request carrying a site id, a list of linker ids and a firstMatched flag, bound by JAXB through
 * its getter and setter pairs because the access type is PROPERTY.
 */
package com.alrito.modules.magento.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class MagentoUpdateQtyListRequest implements Serializable {

	private Boolean firstMatched;
	/**
	 * Starts as an empty list, so getLinkerIds returns non-null unless setLinkerIds is passed
	 * null; the setter keeps the caller's list itself.
	 */
	private List<String> linkerIds = new ArrayList<>();
	private String magentoSiteId;

	public Boolean getFirstMatched() {
		return firstMatched;
	}

	public void setFirstMatched(Boolean firstMatched) {
		this.firstMatched = firstMatched;
	}

	public List<String> getLinkerIds() {
		return linkerIds;
	}

	public void setLinkerIds(List<String> linkerIds) {
		this.linkerIds = linkerIds;
	}

	public String getMagentoSiteId() {
		return magentoSiteId;
	}

	public void setMagentoSiteId(String magentoSiteId) {
		this.magentoSiteId = magentoSiteId;
	}
}
