/*
 * Extends the shared global configuration type of the same simple name, named by its full package,
 * with two login-session settings.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/** The global configuration as the basic module keeps it: the common settings plus the login session limits. */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGlobalConfigInfo extends com.alrito.contracts.common.dtos.config.DTOGlobalConfigInfo implements Serializable {

	/**
	 * Boxed, so it can stay null when unset, a state apart from false.
	 */
	private Boolean autoLogoutWithMaxSessions;
	/**
	 * No range check here: null, zero or negative counts are kept as given.
	 */
	private Integer maxLoginSessions;

	public Boolean getAutoLogoutWithMaxSessions() {
		return autoLogoutWithMaxSessions;
	}

	public void setAutoLogoutWithMaxSessions(Boolean autoLogoutWithMaxSessions) {
		this.autoLogoutWithMaxSessions = autoLogoutWithMaxSessions;
	}

	public Integer getMaxLoginSessions() {
		return maxLoginSessions;
	}

	public void setMaxLoginSessions(Integer maxLoginSessions) {
		this.maxLoginSessions = maxLoginSessions;
	}
}
