/*
 * Carries three strings for a GoPay activities request: a URL type, a user name and a password. It
 * has no logic beyond its accessors.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGoPayActivitiesRequest implements Serializable {

	/**
	 * None of the three has a default, so each is null until set, and JAXB writes every set
	 * property, the password included.
	 */
	private String goPayURLType;
	private String password;
	private String userName;

	public String getGoPayURLType() {
		return goPayURLType;
	}

	public void setGoPayURLType(String goPayURLType) {
		this.goPayURLType = goPayURLType;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
