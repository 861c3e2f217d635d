/*
 * Response of readOmnifulAccessToken: the access token JSON as an entity reference plus a refresh
 * token string.
 */
package com.alrito.modules.magento.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReadOmnifulAccessTokenResponse implements Serializable {

	private EntityReferenceData accessTokenJson;
	/**
	 * Same string type as DTOReadOmnifulAccessTokenRequest's refreshToken, so a returned value can
	 * be set on a new request directly.
	 */
	private String refreshToken;

	public EntityReferenceData getAccessTokenJson() {
		return accessTokenJson;
	}

	public void setAccessTokenJson(EntityReferenceData accessTokenJson) {
		this.accessTokenJson = accessTokenJson;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}
}
