/*
 * Carries a document record, built on DocumentFileDTO rather than MasterFileDTO, that adds one
 * device id string.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOUserMobileIdentifierDocument extends DocumentFileDTO implements Serializable {

	/**
	 * Plain text with no format check; null until set.
	 */
	private String deviceId;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
