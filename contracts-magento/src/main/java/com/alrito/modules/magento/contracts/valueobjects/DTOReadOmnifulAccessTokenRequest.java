/*
 * Token request holding a config id, a username and password, a refresh token and a tenantAPI
 * flag. All are null until set and are bound by JAXB through their getter/setter pairs.
 */
package com.alrito.modules.magento.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReadOmnifulAccessTokenRequest implements Serializable {

	private String configId;
	/**
	 * Credentials and a refresh token share this one type, and this class does not fix which of
	 * them a caller must fill.
	 */
	private String password;
	private String refreshToken;
	private Boolean tenantAPI;
	private String username;

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public Boolean getTenantAPI() {
		return tenantAPI;
	}

	public void setTenantAPI(Boolean tenantAPI) {
		this.tenantAPI = tenantAPI;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
