/*
 * Adds one boolean option to the job-order term configuration inherited through
 * DTOAbsJOSalesQuotationTermConfig, read and written through a JAXB-bound getter and setter pair.
 * DTOJOJobOrderTermConfig is the concrete class that extends it.
 */
package com.alrito.modules.joborder.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOJobOrderTermConfig extends DTOAbsJOSalesQuotationTermConfig implements Serializable {
	
	// ------- Properties -------
	private Boolean collectDataWithoutFilteringOperationAndItem;

	// ------- Getters -------
	public Boolean getCollectDataWithoutFilteringOperationAndItem() {
		// Returns a boxed Boolean that may be null when unset, so callers must check for null
		// before using it in a condition to avoid an unboxing exception.
		return collectDataWithoutFilteringOperationAndItem;
	}

	// ------- Setters -------
	public void setCollectDataWithoutFilteringOperationAndItem(Boolean collectDataWithoutFilteringOperationAndItem) {
		this.collectDataWithoutFilteringOperationAndItem = collectDataWithoutFilteringOperationAndItem;
	}

}
