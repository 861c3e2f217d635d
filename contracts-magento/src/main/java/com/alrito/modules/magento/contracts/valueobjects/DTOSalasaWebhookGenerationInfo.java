/*
 * Webhook generation settings: an e-commerce shipping site id and a boxed flag for forcing a new
 * access token.
 */
package com.alrito.modules.magento.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSalasaWebhookGenerationInfo implements Serializable {

	private String ecommerceShippingSiteId;
	/**
	 * Null until set; Boolean.TRUE.equals(flag) treats null like false without throwing.
	 */
	private Boolean forceGenerateNewAccessToken;

	public String getEcommerceShippingSiteId() {
		return ecommerceShippingSiteId;
	}

	public void setEcommerceShippingSiteId(String ecommerceShippingSiteId) {
		this.ecommerceShippingSiteId = ecommerceShippingSiteId;
	}

	public Boolean getForceGenerateNewAccessToken() {
		return forceGenerateNewAccessToken;
	}

	public void setForceGenerateNewAccessToken(Boolean forceGenerateNewAccessToken) {
		this.forceGenerateNewAccessToken = forceGenerateNewAccessToken;
	}
}
