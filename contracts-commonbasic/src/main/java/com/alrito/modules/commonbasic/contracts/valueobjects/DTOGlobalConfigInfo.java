package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGlobalConfigInfo implements Serializable {

	private EntityReferenceData autoLogoutWithMaxSessions;
	private Integer maxLoginSessions;

	public EntityReferenceData getAutoLogoutWithMaxSessions() {
		return autoLogoutWithMaxSessions;
	}

	public void setAutoLogoutWithMaxSessions(EntityReferenceData autoLogoutWithMaxSessions) {
		this.autoLogoutWithMaxSessions = autoLogoutWithMaxSessions;
	}

	public Integer getMaxLoginSessions() {
		return maxLoginSessions;
	}

	public void setMaxLoginSessions(Integer maxLoginSessions) {
		this.maxLoginSessions = maxLoginSessions;
	}
}
