/*
 * Adds one stock-receipt generation-configurations object to the inherited inventory-document term
 * settings, exposed as a JAXB property through its getter/setter pair; being abstract, only a
 * subclass carries it.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOScrapReceiptTermConfig extends com.alrito.modules.supplychain.contracts.valueobjects.DTOInvDocTermConfig implements Serializable {

	/**
	 * Starts null and nothing here supplies a default, so readers must handle an absent
	 * configuration.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations stckReceiptConfigurations;

	public GeneratedDTOScrapReceiptTermConfig() {
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations getStckReceiptConfigurations() {
		return stckReceiptConfigurations;
	}

	public void setStckReceiptConfigurations(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations stckReceiptConfigurations) {
		this.stckReceiptConfigurations = stckReceiptConfigurations;
	}

}
