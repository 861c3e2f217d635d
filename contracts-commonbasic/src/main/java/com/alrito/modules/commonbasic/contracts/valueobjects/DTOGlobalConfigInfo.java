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

	private Boolean autoLogoutWithMaxSessions;
	private Integer maxLoginSessions;
	private EntityReferenceData salesManSearch;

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

	public EntityReferenceData getSalesManSearch() {
		return salesManSearch;
	}

	public void setSalesManSearch(EntityReferenceData salesManSearch) {
		this.salesManSearch = salesManSearch;
	}
}
