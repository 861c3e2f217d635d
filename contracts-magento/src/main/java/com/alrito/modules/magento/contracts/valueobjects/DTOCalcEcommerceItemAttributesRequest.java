/*
 * Request naming an item and a site by string ids. Both are null until set, and JAXB binds them
 * through the getter/setter pairs.
 */
package com.alrito.modules.magento.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCalcEcommerceItemAttributesRequest implements Serializable {

	/**
	 * Ids travel as strings, not as entity references.
	 */
	private String itemId;
	private String siteId;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
}
