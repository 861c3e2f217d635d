/*
 * Request naming an attribute set and a site by string ids, both null until set.
 */
package com.alrito.modules.magento.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOEcommerceListAttributesRequest implements Serializable {

	/**
	 * Same id form as DTOEcommerceProductConfig's attributeSetId, so that value can be passed over
	 * unchanged.
	 */
	private String attributeSetId;
	private String siteId;

	public String getAttributeSetId() {
		return attributeSetId;
	}

	public void setAttributeSetId(String attributeSetId) {
		this.attributeSetId = attributeSetId;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
}
