/*
 * Adds a single generation-configurations setting to the sales document term configuration
 * inherited from DTOSalesDocTermConfig. It is abstract and is reached through
 * DTOAbsJOSalesQuotationTermConfig, so the customer-delivery, damage-document and job-order
 * configs all carry this field. JAXB binds it through the getter and setter pair because of
 * PROPERTY access.
 */
package com.alrito.modules.joborder.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSalesDocTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsJOSalesQuotationTermConfig extends DTOSalesDocTermConfig implements Serializable {
	
	// ------- Properties -------
	private DTOGenerationConfigurations generationConfigurations;

	// ------- Getters -------
	public DTOGenerationConfigurations getGenerationConfigurations() {
		// Null until it is set or filled in from unmarshalled input, since the field has no
		// initial value.
		return generationConfigurations;
	}

	// ------- Setters -------
	public void setGenerationConfigurations(DTOGenerationConfigurations generationConfigurations) {
		this.generationConfigurations = generationConfigurations;
	}

}
