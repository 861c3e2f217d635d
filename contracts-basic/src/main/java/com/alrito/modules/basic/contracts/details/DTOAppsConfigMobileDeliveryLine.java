/*
 * Wraps a single DTOInvEffectConfig in a detail line. setConfig stores the reference it receives,
 * so changes made to that object afterwards are visible through getConfig.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAppsConfigMobileDeliveryLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Because config is an object rather than a simple value, JAXB writes it as a nested element
	 * with its own properties.
	 */
	private DTOInvEffectConfig config;

	public DTOInvEffectConfig getConfig() {
		return config;
	}

	public void setConfig(DTOInvEffectConfig config) {
		this.config = config;
	}
}
